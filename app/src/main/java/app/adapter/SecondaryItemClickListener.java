/*
 * Captures a NutritionAdapter and a Pair at creation; each click passes both, plus the clicked
 * view, to the static NutritionAdapter.MealsViewHolder.onSecondCardClick, with the Pair fixed from
 * creation on.
 */
package app.adapter;

import android.view.View;

import kotlin.Pair;

public final /* synthetic */ class SecondaryItemClickListener implements View.OnClickListener {
    public final /* synthetic */ NutritionAdapter arg$1;
    public final /* synthetic */ Pair arg$2;

    public /* synthetic */ SecondaryItemClickListener(NutritionAdapter nutritionAdapter, Pair itemPair) {
        this.arg$1 = nutritionAdapter;
        this.arg$2 = itemPair;
    }

    @Override
    public final void onClick(View view) {
        NutritionAdapter.MealsViewHolder.onSecondCardClick(this.arg$1, this.arg$2, view);
    }
}
