/*
 * RxJava Consumer that captures a presenter and an int index at creation. Each received object is
 * cast to MissionEntity and passed, after the presenter and index, to the static
 * MissionPlannerPresenter.onMissionUpdated.
 */
package app.planner;

import com.dravera.dailypower.domain.entity.planner.MissionEntity;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class MissionAtIndexConsumer implements Consumer {
    public final /* synthetic */ MissionPlannerPresenter arg$1;
    public final /* synthetic */ int arg$2;

    public /* synthetic */ MissionAtIndexConsumer(MissionPlannerPresenter missionPlannerPresenter, int index) {
        this.arg$1 = missionPlannerPresenter;
        this.arg$2 = index;
    }

    @Override
    public final void accept(Object obj) {
        MissionPlannerPresenter.onMissionUpdated(this.arg$1, this.arg$2, (MissionEntity) obj);
    }
}
