/*
 * Stateless RxJava BiFunction shared through INSTANCE. It casts both inputs to Boolean and returns
 * SubscriptionStatusUseCase.orStatuses of the pair.
 */
package app.di3;

import io.reactivex.functions.BiFunction;

public final class BooleanPairCombiner implements BiFunction {
    public static final BooleanPairCombiner INSTANCE = new BooleanPairCombiner();

    private BooleanPairCombiner() {
    }

    @Override // BiFunction
    public final Object apply(Object first, Object second) {
        return SubscriptionStatusUseCase.orStatuses((Boolean) first, (Boolean) second);
    }
}
