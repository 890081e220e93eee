/*
 * RxJava Consumer that casts each value to Boolean. It passes the value, with the
 * ReasonSubscriptionUseCase given at construction, to ReasonSubscriptionUseCase.logFinallyStatus.
 */
package app.di3;

import io.reactivex.functions.Consumer;

public final class BooleanConsumerAdapter implements Consumer {
    public final ReasonSubscriptionUseCase target;

    public BooleanConsumerAdapter(ReasonSubscriptionUseCase reasonSubscriptionUseCase) {
        this.target = reasonSubscriptionUseCase;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        ReasonSubscriptionUseCase.logFinallyStatus(this.target, (Boolean) obj);
    }
}
