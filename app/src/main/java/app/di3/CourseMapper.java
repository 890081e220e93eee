/*
 * Maps each emitted CourseEntity through the static CourseProgressUseCase.courseProgress, passing
 * the use-case instance given at construction. Input of any other type throws ClassCastException
 * before the helper runs.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.workout.CourseEntity;

import io.reactivex.functions.Function;

public final class CourseMapper implements Function {
    public final CourseProgressUseCase courseProgressUseCase;

    public CourseMapper(CourseProgressUseCase courseProgressUseCase) {
        this.courseProgressUseCase = courseProgressUseCase;
    }

    public final Object apply(Object obj) {
        return CourseProgressUseCase.courseProgress(this.courseProgressUseCase, (CourseEntity) obj);
    }
}
