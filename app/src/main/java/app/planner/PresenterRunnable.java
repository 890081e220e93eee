/*
 * RxJava Action that captures a presenter and an int index at creation. When run, it passes both
 * to the static MissionPlannerPresenter.onActionComplete and receives no value itself.
 */
package app.planner;

import io.reactivex.functions.Action;

public final /* synthetic */ class PresenterRunnable implements Action {
    public final /* synthetic */ MissionPlannerPresenter f$0;
    public final /* synthetic */ int arg$1;

    public /* synthetic */ PresenterRunnable(MissionPlannerPresenter missionPlannerPresenter, int index) {
        this.f$0 = missionPlannerPresenter;
        this.arg$1 = index;
    }

    @Override
    public final void run() {
        MissionPlannerPresenter.onActionComplete(this.f$0, this.arg$1);
    }
}
