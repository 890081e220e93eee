package app.adapter;

import android.view.View;

/**
 * Forwards the captured adapter and holder with the clicked view to onPlayButtonClick. Nothing is
 * re-read at click time.
 */
public final /* synthetic */ class TrainingItemClickListener implements View.OnClickListener {
    public final /* synthetic */ ReasonAdapter arg$1;
    public final /* synthetic */ ReasonAdapter.ReasonViewHolder arg$2;

    public /* synthetic */ TrainingItemClickListener(ReasonAdapter reasonAdapter, ReasonAdapter.ReasonViewHolder reasonViewHolder) {
        this.arg$1 = reasonAdapter;
        this.arg$2 = reasonViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ReasonAdapter.ReasonViewHolder.onPlayButtonClick(this.arg$1, this.arg$2, view);
    }
}
