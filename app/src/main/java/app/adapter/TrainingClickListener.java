/*
 * Captures a ReasonItem and a ReasonAdapter at creation; each click passes the item, the adapter
 * and the clicked view, in that order, to the static ReasonAdapter.ReasonViewHolder.onItemClick.
 */
package app.adapter;

import android.view.View;

import com.dravera.dailypower.presentation.model.ReasonItem;

public final /* synthetic */ class TrainingClickListener implements View.OnClickListener {
    public final /* synthetic */ ReasonItem arg$1;
    public final /* synthetic */ ReasonAdapter arg$2;

    public /* synthetic */ TrainingClickListener(ReasonItem item, ReasonAdapter reasonAdapter) {
        this.arg$1 = item;
        this.arg$2 = reasonAdapter;
    }

    @Override
    public final void onClick(View view) {
        ReasonAdapter.ReasonViewHolder.onItemClick(this.arg$1, this.arg$2, view);
    }
}
