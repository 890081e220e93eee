/*
 * RxJava Function holding a CourseProgressUseCase, an index and a TwoArgMapper. It passes each
 * incoming List with them to CourseProgressUseCase.mapWeeks. A non-List input throws
 * ClassCastException.
 */
package app.di3;

import java.util.List;

import io.reactivex.functions.Function;

public final class ExerciseListFunction implements Function {
    public final CourseProgressUseCase owner;
    public final int index;
    public final app.mapping.TwoArgMapper exercises;

    public ExerciseListFunction(CourseProgressUseCase courseProgressUseCase, int index, app.mapping.TwoArgMapper exercises) {
        this.owner = courseProgressUseCase;
        this.index = index;
        this.exercises = exercises;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return CourseProgressUseCase.mapWeeks(this.owner, this.index, this.exercises, (List) obj);
    }
}
