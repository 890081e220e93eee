package app.di3;

import app.data.NotificationSettingsRepository;
import notification.alarm.NotificationScheduler;

/**
 * Builds a NotificationUseCase from the settings repository and scheduler providers. Every get()
 * returns a new instance.
 */
public final class PlanFactory2 implements gb.b_2<NotificationUseCase> {
    private final hc.a_2<NotificationSettingsRepository> notificationSettingsRepositoryProvider;
    private final hc.a_2<NotificationScheduler> notificationSchedulerProvider;

    public PlanFactory2(hc.a_2<NotificationSettingsRepository> notificationSettingsRepositoryProvider, hc.a_2<NotificationScheduler> notificationSchedulerProvider) {
        this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
        this.notificationSchedulerProvider = notificationSchedulerProvider;
    }

    public static PlanFactory2 create(hc.a_2<NotificationSettingsRepository> notificationSettingsRepositoryProvider, hc.a_2<NotificationScheduler> notificationSchedulerProvider) {
        return new PlanFactory2(notificationSettingsRepositoryProvider, notificationSchedulerProvider);
    }

    public static NotificationUseCase provide(NotificationSettingsRepository planNotificationRepository, NotificationScheduler notificationScheduler) {
        return new NotificationUseCase(planNotificationRepository, notificationScheduler);
    }

    @Override // gb.b_2
    public NotificationUseCase get() {
        // Both providers are resolved again on each call, in constructor argument order.
        return provide(this.notificationSettingsRepositoryProvider.get(), this.notificationSchedulerProvider.get());
    }
}
