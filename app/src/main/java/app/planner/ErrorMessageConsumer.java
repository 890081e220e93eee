/*
 * RxJava Consumer that casts each received object to Throwable and passes it, after the captured
 * presenter, to the static MissionPlannerPresenter.reportFailure.
 */
package app.planner;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class ErrorMessageConsumer implements Consumer {
    public final /* synthetic */ MissionPlannerPresenter arg$1;

    public /* synthetic */ ErrorMessageConsumer(MissionPlannerPresenter missionPlannerPresenter) {
        this.arg$1 = missionPlannerPresenter;
    }

    @Override
    public final void accept(Object obj) {
        MissionPlannerPresenter.reportFailure(this.arg$1, (Throwable) obj);
    }
}
