package app.adapter;

import android.view.View;

/**
 * Forwards the adapter, the holder captured at creation and the clicked view to onFullscreenClick.
 */
public final /* synthetic */ class ListClickListener implements View.OnClickListener {
    public final /* synthetic */ NutritionAdapter arg$1;
    public final /* synthetic */ NutritionAdapter.InfoViewHolder arg$2;

    public /* synthetic */ ListClickListener(NutritionAdapter nutritionAdapter, NutritionAdapter.InfoViewHolder infoViewHolder) {
        this.arg$1 = nutritionAdapter;
        this.arg$2 = infoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NutritionAdapter.InfoViewHolder.onFullscreenClick(this.arg$1, this.arg$2, view);
    }
}
