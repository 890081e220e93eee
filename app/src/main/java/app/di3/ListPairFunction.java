/*
 * RxJava BiFunction that casts both inputs to List. It hands them, in order, with the held
 * TwoArgMapper to CourseProgressUseCase.transformWeeks.
 */
package app.di3;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class ListPairFunction implements BiFunction {
    public final app.mapping.TwoArgMapper helper;

    public ListPairFunction(app.mapping.TwoArgMapper helper) {
        this.helper = helper;
    }

    @Override // BiFunction
    public final Object apply(Object first, Object second) {
        return CourseProgressUseCase.transformWeeks(this.helper, (List) first, (List) second);
    }
}
