package app.adapter;

import android.view.View;

/**
 * Forwards the captured holder to its own onPlayButtonClick. Nothing is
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
        this.arg$2.onPlayButtonClick(this.arg$2);
    }
}
