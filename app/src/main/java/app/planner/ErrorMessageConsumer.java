package app.planner;

/**
 * Routes a Throwable to reportFailure. A value that is not a Throwable throws ClassCastException.
 */
public final /* synthetic */ class ErrorMessageConsumer implements mb.e_2 {
    public final /* synthetic */ MissionPlannerPresenter arg$1;

    public /* synthetic */ ErrorMessageConsumer(MissionPlannerPresenter missionPlannerPresenter) {
        this.arg$1 = missionPlannerPresenter;
    }

    @Override
    public final void c(Object obj) {
        MissionPlannerPresenter.reportFailure(this.arg$1, (Throwable) obj);
    }
}
