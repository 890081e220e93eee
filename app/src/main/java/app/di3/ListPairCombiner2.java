/*
 * Stateless RxJava BiFunction exposed as INSTANCE. It casts both inputs to List and returns
 * CourseProgressUseCase.newProgress of the first and the second.
 */
package app.di3;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class ListPairCombiner2 implements BiFunction {
    public static final ListPairCombiner2 INSTANCE = new ListPairCombiner2();

    private ListPairCombiner2() {
    }

    @Override // BiFunction
    public final Object apply(Object first, Object second) {
        return CourseProgressUseCase.newProgress((List) first, (List) second);
    }
}
