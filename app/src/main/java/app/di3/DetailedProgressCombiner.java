/*
 * RxJava BiFunction that casts its first input to DetailedTrainingCategoryProgressEntity and its
 * second to List. It passes both, with the held TwoArgMapper, to
 * CourseProgressUseCase.mapTrainingList and returns the result. Swapping the two sources makes the
 * casts fail.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class DetailedProgressCombiner implements BiFunction {
    public final app.mapping.TwoArgMapper helper;

    public DetailedProgressCombiner(app.mapping.TwoArgMapper helper) {
        this.helper = helper;
    }

    @Override // BiFunction
    public final Object apply(Object first, Object second) {
        return CourseProgressUseCase.mapTrainingList(this.helper, (DetailedTrainingCategoryProgressEntity) first, (List) second);
    }
}
