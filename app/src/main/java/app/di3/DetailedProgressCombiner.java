package app.di3;

import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity;

import java.util.List;

/**
 * The first input must be a DetailedTrainingCategoryProgressEntity and the second a List. Swapping
 * them throws a ClassCastException.
 */
public final class DetailedProgressCombiner implements mb.b_2 {
    public final app.mapping.TwoArgMapper helper;

    public DetailedProgressCombiner(app.mapping.TwoArgMapper helper) {
        this.helper = helper;
    }

    @Override // mb.b_2
    public final Object a(Object first, Object second) {
        return CourseProgressUseCase.mapTrainingList(this.helper, (DetailedTrainingCategoryProgressEntity) first, (List) second);
    }
}
