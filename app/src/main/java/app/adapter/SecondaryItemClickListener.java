package app.adapter;

import android.view.View;

/**
 * Takes the same captured values as ItemClickListener but routes them to onSecondCardClick
 * instead.
 */
public final /* synthetic */ class SecondaryItemClickListener implements View.OnClickListener {
    public final /* synthetic */ NutritionAdapter arg$1;
    public final /* synthetic */ ic.o_2 arg$2;

    public /* synthetic */ SecondaryItemClickListener(NutritionAdapter nutritionAdapter, ic.o_2 itemPair) {
        this.arg$1 = nutritionAdapter;
        this.arg$2 = itemPair;
    }

    @Override
    public final void onClick(View view) {
        NutritionAdapter.MealsViewHolder.onSecondCardClick(this.arg$1, this.arg$2, view);
    }
}
