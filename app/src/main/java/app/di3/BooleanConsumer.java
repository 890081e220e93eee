package app.di3;

/**
 * Casts each value to Boolean and passes it, with the bound use case, to logFinallyWrapper.
 */
public final class BooleanConsumer implements mb.e_2 {
    public final SubscriptionStatusUseCase owner;

    public BooleanConsumer(SubscriptionStatusUseCase subscriptionStatusUseCase) {
        this.owner = subscriptionStatusUseCase;
    }

    @Override // mb.e_2
    public final void c(Object obj) {
        SubscriptionStatusUseCase.logFinallyWrapper(this.owner, (Boolean) obj);
    }
}
