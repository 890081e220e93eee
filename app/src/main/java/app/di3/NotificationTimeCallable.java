/*
 * Callable that captures a NotificationUseCase and a NotificationTime at construction. Each time
 * call() runs, it returns NotificationUseCase.scheduleAlarmFor for them. No scheduling work
 * happens when the object is built; it happens only when call() is invoked.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.profile.NotificationTime;

import java.util.concurrent.Callable;

public final class NotificationTimeCallable implements Callable {
    public final NotificationUseCase owner;
    public final NotificationTime time;

    public NotificationTimeCallable(NotificationUseCase notificationUseCase, NotificationTime notificationTime) {
        this.owner = notificationUseCase;
        this.time = notificationTime;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return NotificationUseCase.scheduleAlarmFor(this.owner, this.time);
    }
}
