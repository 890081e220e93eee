/*
 * Stateless RxJava Function, used through the shared INSTANCE, that wraps each MissionEntity in a
 * new MissionModel; every apply call creates a fresh model.
 */
package app.planner;

import app.model.MissionModel;

import com.dravera.dailypower.domain.entity.planner.MissionEntity;

import io.reactivex.functions.Function;

public final /* synthetic */ class MissionItemMapper implements Function {
    public static final /* synthetic */ MissionItemMapper INSTANCE = new MissionItemMapper();

    private /* synthetic */ MissionItemMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return new MissionModel((MissionEntity) obj);
    }
}
