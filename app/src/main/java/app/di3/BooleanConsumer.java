/*
 * RxJava Consumer that casts each received value to Boolean. It forwards the value, with the held
 * SubscriptionStatusUseCase, to SubscriptionStatusUseCase.logFinallyWrapper.
 */
package app.di3;

import io.reactivex.functions.Consumer;

public final class BooleanConsumer implements Consumer {
    public final SubscriptionStatusUseCase owner;

    public BooleanConsumer(SubscriptionStatusUseCase subscriptionStatusUseCase) {
        this.owner = subscriptionStatusUseCase;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        SubscriptionStatusUseCase.logFinallyWrapper(this.owner, (Boolean) obj);
    }
}
