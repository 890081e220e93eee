/*
 * Captures a TrainingPagerAdapter and a TrainingModel at creation; each click forwards both, plus
 * the clicked view, to the static TrainingPagerAdapter.onMoreInfoClick, always with the model
 * bound at creation.
 */
package app.adapter;

import android.view.View;

import com.dravera.dailypower.presentation.model.TrainingModel;

public final /* synthetic */ class TrainingStartClickListener implements View.OnClickListener {
    public final /* synthetic */ TrainingPagerAdapter arg$1;
    public final /* synthetic */ TrainingModel arg$2;

    public /* synthetic */ TrainingStartClickListener(TrainingPagerAdapter trainingPagerAdapter, TrainingModel item) {
        this.arg$1 = trainingPagerAdapter;
        this.arg$2 = item;
    }

    @Override
    public final void onClick(View view) {
        TrainingPagerAdapter.onMoreInfoClick(this.arg$1, this.arg$2, view);
    }
}
