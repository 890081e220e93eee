/*
 * RxJava Consumer that casts each received object to Throwable and passes it, after the captured
 * presenter, to the static MissionPlannerPresenter.onUpdateFailed.
 */
package app.planner;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class RetryErrorConsumer implements Consumer {
    public final /* synthetic */ MissionPlannerPresenter arg$1;

    public /* synthetic */ RetryErrorConsumer(MissionPlannerPresenter missionPlannerPresenter) {
        this.arg$1 = missionPlannerPresenter;
    }

    @Override
    public final void accept(Object obj) {
        MissionPlannerPresenter.onUpdateFailed(this.arg$1, (Throwable) obj);
    }
}
