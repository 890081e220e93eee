package app.di3;

public final class BooleanPairCombiner implements mb.b_2 {
    /**
     * Holds no state, so one instance is shared. Both inputs must be Boolean.
     */
    public static final BooleanPairCombiner INSTANCE = new BooleanPairCombiner();

    private BooleanPairCombiner() {
    }

    @Override // mb.b_2
    public final Object a(Object first, Object second) {
        return SubscriptionStatusUseCase.orStatuses((Boolean) first, (Boolean) second);
    }
}
