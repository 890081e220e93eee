/*
 * RxJava BiFunction that casts both inputs to List. It returns
 * SubscriptionStatusUseCase.applyTransformer for them and the Mapper supplied at construction.
 */
package app.di3;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class ListPairCombiner implements BiFunction {
    public final app.mapping.Mapper helper;

    public ListPairCombiner(app.mapping.Mapper helper) {
        this.helper = helper;
    }

    @Override // BiFunction
    public final Object apply(Object first, Object second) {
        return SubscriptionStatusUseCase.applyTransformer(this.helper, (List) first, (List) second);
    }
}
