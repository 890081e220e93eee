/*
 * Stateless RxJava BiFunction shared through INSTANCE. It casts both inputs to Boolean and returns
 * CourseProgressUseCase.or of the pair.
 */
package app.di3;

import io.reactivex.functions.BiFunction;

public final class BooleanPairCombiner2 implements BiFunction {
    public static final BooleanPairCombiner2 INSTANCE = new BooleanPairCombiner2();

    private BooleanPairCombiner2() {
    }

    @Override // BiFunction
    public final Object apply(Object first, Object second) {
        return CourseProgressUseCase.or((Boolean) first, (Boolean) second);
    }
}
