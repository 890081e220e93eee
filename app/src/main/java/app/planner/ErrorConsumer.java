package app.planner;

/**
 * Calls the presenter's instance method onError with the object cast to Throwable.
 */
public final /* synthetic */ class ErrorConsumer implements mb.e_2 {
    public final /* synthetic */ MissionPlannerPresenter arg$1;

    public /* synthetic */ ErrorConsumer(MissionPlannerPresenter presenter) {
        this.arg$1 = presenter;
    }

    @Override
    public final void c(Object obj) {
        this.arg$1.onError((Throwable) obj);
    }
}
