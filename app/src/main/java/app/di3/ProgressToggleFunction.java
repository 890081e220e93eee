package app.di3;

/**
 * The input must be a Boolean. It goes to toggleWorkoutAlarm with the bound use case.
 */
public final class ProgressToggleFunction implements mb.g_2 {
    public final NotificationUseCase owner;

    public ProgressToggleFunction(NotificationUseCase notificationUseCase) {
        this.owner = notificationUseCase;
    }

    @Override // mb.g_2
    public final Object apply(Object obj) {
        return NotificationUseCase.toggleWorkoutAlarm(this.owner, (Boolean) obj);
    }
}
