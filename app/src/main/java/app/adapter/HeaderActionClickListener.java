/*
 * Captures a view holder, an adapter and a view; each click calls the holder's onPlayClick with
 * the captured view, so the clicked view and the adapter go unused.
 */
package app.adapter;

import android.view.View;

public final /* synthetic */ class HeaderActionClickListener implements View.OnClickListener {
    public final /* synthetic */ NutritionAdapter.InfoViewHolder arg$1;
    public final /* synthetic */ NutritionAdapter arg$2;
    public final /* synthetic */ View arg$3;

    public /* synthetic */ HeaderActionClickListener(NutritionAdapter.InfoViewHolder tmp, NutritionAdapter tmp2, View view) {
        this.arg$1 = tmp;
        this.arg$2 = tmp2;
        this.arg$3 = view;
    }

    @Override
    public final void onClick(View view) {
        this.arg$1.onPlayClick(this.arg$3);
    }
}
