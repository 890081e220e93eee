package app.planner;

/**
 * Routes a Throwable to onUpdateFailed. A value that is not a Throwable throws ClassCastException.
 */
public final /* synthetic */ class RetryErrorConsumer implements mb.e_2 {
    public final /* synthetic */ MissionPlannerPresenter arg$1;

    public /* synthetic */ RetryErrorConsumer(MissionPlannerPresenter missionPlannerPresenter) {
        this.arg$1 = missionPlannerPresenter;
    }

    @Override
    public final void c(Object obj) {
        MissionPlannerPresenter.onUpdateFailed(this.arg$1, (Throwable) obj);
    }
}
