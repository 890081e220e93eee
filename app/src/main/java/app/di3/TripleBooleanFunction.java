package app.di3;

public final class TripleBooleanFunction implements mb.f_2 {
    /**
     * Holds no state, so one shared instance serves every caller. All three inputs must be
     * Boolean.
     */
    public static final TripleBooleanFunction INSTANCE = new TripleBooleanFunction();

    private TripleBooleanFunction() {
    }

    @Override // mb.f_2
    public final Object a(Object first, Object second, Object third) {
        return NotificationUseCase.toNotificationStatuses((Boolean) first, (Boolean) second, (Boolean) third);
    }
}
