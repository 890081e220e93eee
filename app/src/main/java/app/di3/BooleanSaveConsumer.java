/*
 * Consumer that casts each emitted value to Boolean and hands it, along with the captured
 * CourseProgressUseCase, to the static CourseProgressUseCase.logFinish.
 */
package app.di3;

import io.reactivex.functions.Consumer;

public final class BooleanSaveConsumer implements Consumer {
    public final CourseProgressUseCase courseProgressUseCase;

    public BooleanSaveConsumer(CourseProgressUseCase courseProgressUseCase) {
        this.courseProgressUseCase = courseProgressUseCase;
    }

    public final void accept(Object obj) {
        CourseProgressUseCase.logFinish(courseProgressUseCase, (Boolean) obj);
    }
}
