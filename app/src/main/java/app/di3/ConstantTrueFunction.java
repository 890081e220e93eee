/*
 * Adapts the static loadFiltered to an RxJava Function by binding the use case and mapper at
 * construction, so any value that arrives only triggers the call.
 */
package app.di3;

import io.reactivex.functions.Function;

public final class ConstantTrueFunction implements Function {
    public final CourseProgressUseCase owner;
    /**
     * Passed through unchanged to loadFiltered on every apply.
     */
    public final app.mapping.Mapper helper;

    public ConstantTrueFunction(CourseProgressUseCase courseProgressUseCase, app.mapping.Mapper helper) {
        this.owner = courseProgressUseCase;
        this.helper = helper;
    }

    @Override // Function
    public final Object apply(Object obj) {
        // The input is ignored, and loadFiltered always receives Boolean.TRUE.
        return CourseProgressUseCase.loadFiltered(this.owner, this.helper, Boolean.TRUE);
    }
}
