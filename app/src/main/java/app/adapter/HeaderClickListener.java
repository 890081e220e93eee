package app.adapter;

import android.view.View;

/**
 * Passes the clicked view to the captured view holder's onExpandClick on every click.
 */
public final /* synthetic */ class HeaderClickListener implements View.OnClickListener {
    public final /* synthetic */ NutritionAdapter.InfoViewHolder arg$1;

    public /* synthetic */ HeaderClickListener(NutritionAdapter.InfoViewHolder tmp) {
        this.arg$1 = tmp;
    }

    @Override
    public final void onClick(View view) {
        this.arg$1.onExpandClick(view);
    }
}
