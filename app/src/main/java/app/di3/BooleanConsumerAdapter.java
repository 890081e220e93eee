package app.di3;

/**
 * Casts each value to Boolean and passes it, with the bound use case, to logFinallyStatus.
 */
public final class BooleanConsumerAdapter implements mb.e_2 {
    public final ReasonSubscriptionUseCase target;

    public BooleanConsumerAdapter(ReasonSubscriptionUseCase reasonSubscriptionUseCase) {
        this.target = reasonSubscriptionUseCase;
    }

    @Override // mb.e_2
    public final void c(Object obj) {
        ReasonSubscriptionUseCase.logFinallyStatus(this.target, (Boolean) obj);
    }
}
