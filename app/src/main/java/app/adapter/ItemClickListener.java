package app.adapter;

import android.view.View;

import kotlin.Pair;

/**
 * The Pair value captured at creation is passed to onFirstCardClick on every click.
 */
public final /* synthetic */ class ItemClickListener implements View.OnClickListener {
    public final /* synthetic */ NutritionAdapter arg$1;
    public final /* synthetic */ Pair arg$2;

    public /* synthetic */ ItemClickListener(NutritionAdapter nutritionAdapter, Pair itemPair) {
        this.arg$1 = nutritionAdapter;
        this.arg$2 = itemPair;
    }

    @Override
    public final void onClick(View view) {
        NutritionAdapter.MealsViewHolder.onFirstCardClick(this.arg$1, this.arg$2, view);
    }
}
