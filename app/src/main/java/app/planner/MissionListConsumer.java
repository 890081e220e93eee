package app.planner;

import java.util.List;

/**
 * Passes the emitted object on as a raw List. Element types are not checked here.
 */
public final /* synthetic */ class MissionListConsumer implements mb.e_2 {
    public final /* synthetic */ MissionPlannerPresenter arg$1;

    public /* synthetic */ MissionListConsumer(MissionPlannerPresenter missionPlannerPresenter) {
        this.arg$1 = missionPlannerPresenter;
    }

    @Override
    public final void c(Object obj) {
        MissionPlannerPresenter.onMissionsLoaded(this.arg$1, (List) obj);
    }
}
