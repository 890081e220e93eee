/*
 * Stateless RxJava BiFunction shared as INSTANCE. It casts its inputs to List and Integer and
 * returns CourseProgressUseCase.zipPair of the two, in that order.
 */
package app.di3;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class IntegerListCombiner implements BiFunction {
    public static final IntegerListCombiner INSTANCE = new IntegerListCombiner();

    private IntegerListCombiner() {
    }

    @Override // BiFunction
    public final Object apply(Object first, Object second) {
        return CourseProgressUseCase.zipPair((List) first, (Integer) second);
    }
}
