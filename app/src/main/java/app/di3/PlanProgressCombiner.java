/*
 * RxJava BiFunction that combines a List with a PlanProgressEntity. It passes both, plus the
 * CourseProgressUseCase, index and TwoArgMapper fixed at construction, to
 * CourseProgressUseCase.buildPlanWeeksStatic and returns the result. The first input must be the
 * List and the second the entity, or the casts throw ClassCastException.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.progress.PlanProgressEntity;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class PlanProgressCombiner implements BiFunction {
    public final CourseProgressUseCase owner;
    public final int index;
    public final app.mapping.TwoArgMapper categories;

    public PlanProgressCombiner(CourseProgressUseCase courseProgressUseCase, int index, app.mapping.TwoArgMapper categories) {
        this.owner = courseProgressUseCase;
        this.index = index;
        this.categories = categories;
    }

    @Override // BiFunction
    public final Object apply(Object first, Object second) {
        return CourseProgressUseCase.buildPlanWeeksStatic(this.owner, this.index, this.categories, (List) first, (PlanProgressEntity) second);
    }
}
