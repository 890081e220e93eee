/*
 * RxJava Function that casts each input to Integer and returns CourseProgressUseCase.loadPlanById
 * for the held use case and that value.
 */
package app.di3;

import io.reactivex.functions.Function;

public final class IntegerFunction implements Function {
    public final CourseProgressUseCase owner;

    public IntegerFunction(CourseProgressUseCase courseProgressUseCase) {
        this.owner = courseProgressUseCase;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return CourseProgressUseCase.loadPlanById(this.owner, (Integer) obj);
    }
}
