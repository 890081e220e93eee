package app.di3;

/**
 * The input must be a Boolean. It goes to toggleDayAimAlarm with the bound use case.
 */
public final class BooleanFunction3 implements mb.g_2 {
    public final NotificationUseCase owner;

    public BooleanFunction3(NotificationUseCase notificationUseCase) {
        this.owner = notificationUseCase;
    }

    @Override // mb.g_2
    public final Object apply(Object obj) {
        return NotificationUseCase.toggleDayAimAlarm(this.owner, (Boolean) obj);
    }
}
