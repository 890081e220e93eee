package app.planner;

import java.util.List;

/**
 * Stateless, so the single INSTANCE is reused. The private constructor blocks other instances.
 */
public final /* synthetic */ class MissionsSummaryMapper implements mb.g_2 {
    public static final /* synthetic */ MissionsSummaryMapper INSTANCE = new MissionsSummaryMapper();

    private /* synthetic */ MissionsSummaryMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return MissionPlannerPresenter.mapToIterable((List) obj);
    }
}
