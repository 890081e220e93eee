/*
 * Stateless BiFunction that pairs a Boolean with a ReasonEntity through
 * ReasonSubscriptionUseCase.pairWithReason. The private constructor leaves instance as the only
 * object.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.reason.ReasonEntity;

import io.reactivex.functions.BiFunction;

public final class ReasonCombiner implements BiFunction {
    public static final ReasonCombiner instance = new ReasonCombiner();

    private ReasonCombiner() {
    }

    public final Object apply(Object obj, Object obj2) {
        return ReasonSubscriptionUseCase.pairWithReason((Boolean) obj, (ReasonEntity) obj2);
    }
}
