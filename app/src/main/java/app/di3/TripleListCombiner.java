/*
 * Stateless RxJava Function3 shared as INSTANCE. It casts its inputs to Boolean, Boolean and List
 * and returns NutritionUseCase.combineStatusRations of them.
 */
package app.di3;

import java.util.List;

import io.reactivex.functions.Function3;

public final class TripleListCombiner implements Function3 {
    public static final TripleListCombiner INSTANCE = new TripleListCombiner();

    private TripleListCombiner() {
    }

    @Override // Function3
    public final Object apply(Object first, Object second, Object third) {
        return NutritionUseCase.combineStatusRations((Boolean) first, (Boolean) second, (List) third);
    }
}
