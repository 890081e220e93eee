package app.di3;

import com.dravera.dailypower.domain.entity.profile.NotificationTime;

/**
 * The input must be a NotificationTime. The result of scheduleAlarmAt is returned unchanged.
 */
public final class NotificationTimeFunction implements mb.g_2 {
    public final NotificationUseCase owner;

    public NotificationTimeFunction(NotificationUseCase notificationUseCase) {
        this.owner = notificationUseCase;
    }

    @Override // mb.g_2
    public final Object apply(Object obj) {
        return NotificationUseCase.scheduleAlarmAt(this.owner, (NotificationTime) obj);
    }
}
