/*
 * Static helpers that write NotificationReceiver's repository, crash reporter and scheduler
 * fields. Each one assigns a single field and checks nothing, so a null is stored as given and the
 * calls may run in any order.
 */
package notification.alarm;

import app.crash.CrashReporter;
import app.data.NotificationSettingsRepository;
import com.dravera.dailypower.presentation.notification.NotificationReceiver;

/**
 * Sets NotificationReceiver's injected fields.
 */
public final class ReceiverMembers {
  private ReceiverMembers() {
  }

  public static void injectNotificationRepository(NotificationReceiver instance,
      NotificationSettingsRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectCrashReporter(NotificationReceiver instance, CrashReporter crashReporter) {
    // The receiver's field for the CrashReporter is named crashlytics.
    instance.crashlytics = crashReporter;
  }

  public static void injectNotificationScheduler(NotificationReceiver instance,
      NotificationScheduler scheduler) {
    instance.notificationScheduler = scheduler;
  }
}
