/*
 * Captures a TrainingPagerAdapter and a TrainingModel at creation; each click forwards both, plus
 * the clicked view, to the static TrainingPagerAdapter.onFullscreenClick, always with the model
 * bound at creation.
 */
package app.adapter;

import android.view.View;

import com.dravera.dailypower.presentation.model.TrainingModel;

public final /* synthetic */ class TrainingRemoveClickListener implements View.OnClickListener {
    public final /* synthetic */ TrainingPagerAdapter arg$1;
    public final /* synthetic */ TrainingModel arg$2;

    public /* synthetic */ TrainingRemoveClickListener(TrainingPagerAdapter trainingPagerAdapter, TrainingModel item) {
        this.arg$1 = trainingPagerAdapter;
        this.arg$2 = item;
    }

    @Override
    public final void onClick(View view) {
        TrainingPagerAdapter.onFullscreenClick(this.arg$1, this.arg$2, view);
    }
}
