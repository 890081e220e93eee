/*
 * Maps each emitted CourseEntity through the static CourseProgressUseCase.courseDetails, passing
 * the use-case instance given at construction. The result is whatever that helper returns, and
 * input of any other type throws ClassCastException.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.workout.CourseEntity;

import io.reactivex.functions.Function;

public final class CourseStatusMapper implements Function {
    public final CourseProgressUseCase courseProgressUseCase;

    public CourseStatusMapper(CourseProgressUseCase courseProgressUseCase) {
        this.courseProgressUseCase = courseProgressUseCase;
    }

    public final Object apply(Object obj) {
        return CourseProgressUseCase.courseDetails(this.courseProgressUseCase, (CourseEntity) obj);
    }
}
