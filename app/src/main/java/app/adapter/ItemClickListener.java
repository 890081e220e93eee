package app.adapter;

import android.view.View;

/**
 * The ic.o_2 value captured at creation is passed to onFirstCardClick on every click.
 */
public final /* synthetic */ class ItemClickListener implements View.OnClickListener {
    public final /* synthetic */ NutritionAdapter arg$1;
    public final /* synthetic */ ic.o_2 arg$2;

    public /* synthetic */ ItemClickListener(NutritionAdapter nutritionAdapter, ic.o_2 itemPair) {
        this.arg$1 = nutritionAdapter;
        this.arg$2 = itemPair;
    }

    @Override
    public final void onClick(View view) {
        NutritionAdapter.MealsViewHolder.onFirstCardClick(this.arg$1, this.arg$2, view);
    }
}
