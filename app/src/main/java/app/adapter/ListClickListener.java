package app.adapter;

import android.view.View;

/**
 * Calls onFullscreenClick on the holder captured at creation; the clicked view is not used.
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
        this.arg$2.onFullscreenClick();
    }
}
