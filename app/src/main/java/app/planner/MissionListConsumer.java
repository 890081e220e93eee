/*
 * RxJava Consumer that casts each received object to a raw List and hands it to the captured
 * presenter's provideMissions.
 */
package app.planner;

import java.util.List;

public final /* synthetic */ class MissionListConsumer implements io.reactivex.functions.Consumer {
    public final /* synthetic */ MissionPlannerPresenter arg$1;

    public /* synthetic */ MissionListConsumer(MissionPlannerPresenter missionPlannerPresenter) {
        this.arg$1 = missionPlannerPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.arg$1.provideMissions((List) obj);
    }
}
