package app.di3;

/**
 * The input must be a Boolean. It goes to toggleNotifications with the bound use case.
 */
public final class BooleanFunction implements mb.g_2 {
    public final NotificationUseCase owner;

    public BooleanFunction(NotificationUseCase notificationUseCase) {
        this.owner = notificationUseCase;
    }

    @Override // mb.g_2
    public final Object apply(Object obj) {
        return NotificationUseCase.toggleNotifications(this.owner, (Boolean) obj);
    }
}
