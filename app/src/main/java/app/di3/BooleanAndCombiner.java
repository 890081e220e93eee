/*
 * Stateless BiFunction that casts both inputs to Boolean and combines them through
 * ReasonSubscriptionUseCase.anyOf. The private constructor leaves instance as the only object.
 */
package app.di3;

import io.reactivex.functions.BiFunction;

public final class BooleanAndCombiner implements BiFunction {
    public static final BooleanAndCombiner instance = new BooleanAndCombiner();

    private BooleanAndCombiner() {
    }

    public final Object apply(Object obj, Object obj2) {
        return ReasonSubscriptionUseCase.anyOf((Boolean) obj, (Boolean) obj2);
    }
}
