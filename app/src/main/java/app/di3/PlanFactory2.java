/*
 * Dagger factory for the notification use case: create() and the constructor only store the two
 * providers. get() resolves both and passes them to provide(), which calls the NotificationUseCase
 * constructor with the settings repository first and the scheduler second.
 */
package app.di3;

import app.data.NotificationSettingsRepository;
import notification.alarm.NotificationScheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NotificationUseCase from the settings repository and scheduler providers. Every get()
 * returns a new instance.
 */
public final class PlanFactory2 implements Factory<NotificationUseCase> {
    /**
     * Neither provider is called before get(), so building the factory does not create a
     * repository or a scheduler.
     */
    private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;
    private final Provider<NotificationScheduler> notificationSchedulerProvider;

    public PlanFactory2(Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider, Provider<NotificationScheduler> notificationSchedulerProvider) {
        this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
        this.notificationSchedulerProvider = notificationSchedulerProvider;
    }

    public static PlanFactory2 create(Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider, Provider<NotificationScheduler> notificationSchedulerProvider) {
        return new PlanFactory2(notificationSettingsRepositoryProvider, notificationSchedulerProvider);
    }

    /**
     * Static, so code that already holds a settings repository and a scheduler can build the use
     * case directly; the argument order must match the constructor.
     */
    public static NotificationUseCase provide(NotificationSettingsRepository planNotificationRepository, NotificationScheduler notificationScheduler) {
        return new NotificationUseCase(planNotificationRepository, notificationScheduler);
    }

    @Override // Factory
    public NotificationUseCase get() {
        // Both providers are resolved again on each call, in constructor argument order.
        return provide(this.notificationSettingsRepositoryProvider.get(), this.notificationSchedulerProvider.get());
    }
}
