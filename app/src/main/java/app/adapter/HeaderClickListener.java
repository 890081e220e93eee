package app.adapter;

import android.view.View;

/**
 * Passes the captured view holder and the clicked view to onExpandClick on every click.
 */
public final /* synthetic */ class HeaderClickListener implements View.OnClickListener {
    public final /* synthetic */ NutritionAdapter.InfoViewHolder arg$1;

    public /* synthetic */ HeaderClickListener(NutritionAdapter.InfoViewHolder tmp) {
        this.arg$1 = tmp;
    }

    @Override
    public final void onClick(View view) {
        NutritionAdapter.InfoViewHolder.onExpandClick(this.arg$1, view);
    }
}
