/*
 * RxJava Consumer that casts each received object to MissionEntity and passes it, after the
 * captured presenter, to the static MissionPlannerPresenter.onMissionAdded; any other type fails
 * the cast.
 */
package app.planner;

import com.dravera.dailypower.domain.entity.planner.MissionEntity;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class MissionEntityConsumer implements Consumer {
    public final /* synthetic */ MissionPlannerPresenter arg$1;

    public /* synthetic */ MissionEntityConsumer(MissionPlannerPresenter missionPlannerPresenter) {
        this.arg$1 = missionPlannerPresenter;
    }

    @Override
    public final void accept(Object obj) {
        MissionPlannerPresenter.onMissionAdded(this.arg$1, (MissionEntity) obj);
    }
}
