/*
 * Stateless RxJava Function, shared through INSTANCE, that casts its input to a raw List and
 * returns whatever MissionPlannerPresenter.mapToIterable makes of it.
 */
package app.planner;

import java.util.List;

import io.reactivex.functions.Function;

public final /* synthetic */ class MissionsSummaryMapper implements Function {
    public static final /* synthetic */ MissionsSummaryMapper INSTANCE = new MissionsSummaryMapper();

    private /* synthetic */ MissionsSummaryMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return MissionPlannerPresenter.mapToIterable((List) obj);
    }
}
