/*
 * Holds a PlayerView, a view, a TrainingPagerAdapter and a TrainingModel, all set at creation.
 * Each click passes them in that order, followed by the clicked view, to the static
 * TrainingPagerAdapter.onPlayClick, so a click acts on the model bound when the listener was made.
 */
package app.adapter;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dravera.dailypower.presentation.model.TrainingModel;

public final /* synthetic */ class PlayerTrainingClickListener implements View.OnClickListener {
    public final /* synthetic */ PlayerView arg$1;
    public final /* synthetic */ View arg$2;
    public final /* synthetic */ TrainingPagerAdapter arg$3;
    public final /* synthetic */ TrainingModel arg$4;

    public /* synthetic */ PlayerTrainingClickListener(PlayerView playerView, View view, TrainingPagerAdapter trainingPagerAdapter, TrainingModel item) {
        this.arg$1 = playerView;
        this.arg$2 = view;
        this.arg$3 = trainingPagerAdapter;
        this.arg$4 = item;
    }

    @Override
    public final void onClick(View view) {
        TrainingPagerAdapter.onPlayClick(this.arg$1, this.arg$2, this.arg$3, this.arg$4, view);
    }
}
