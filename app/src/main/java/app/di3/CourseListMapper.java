/*
 * Maps an emitted List to a result by calling CourseProgressUseCase.newCourseProgress with the
 * CourseEntity fixed at construction. Input that is not a List throws ClassCastException.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.workout.CourseEntity;

import java.util.List;

import io.reactivex.functions.Function;

public final class CourseListMapper implements Function {
    public final CourseEntity course;

    public CourseListMapper(CourseEntity courseEntity) {
        this.course = courseEntity;
    }

    public final Object apply(Object obj) {
        return CourseProgressUseCase.newCourseProgress(this.course, (List) obj);
    }
}
