package app.di3;

/**
 * The input must be a Boolean. It goes to toggleWorkout with the bound use case.
 */
public final class BooleanFunction2 implements mb.g_2 {
    public final NotificationUseCase owner;

    public BooleanFunction2(NotificationUseCase notificationUseCase) {
        this.owner = notificationUseCase;
    }

    @Override // mb.g_2
    public final Object apply(Object obj) {
        return NotificationUseCase.toggleWorkout(this.owner, (Boolean) obj);
    }
}
