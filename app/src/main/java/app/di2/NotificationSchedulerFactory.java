package app.di2;

import android.content.Context;
import app.crash.CrashReporter;
import notification.alarm.NotificationScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a NotificationScheduler through AppModule2 from a Context and a CrashReporter.
 */
public final class NotificationSchedulerFactory implements Factory<NotificationScheduler> {
  private final AppModule2 module;

  private final Provider<Context> context;

  /**
   * Despite its name, this provider supplies the CrashReporter.
   */
  private final Provider<CrashReporter> client;

  public NotificationSchedulerFactory(AppModule2 module, Provider<Context> context,
      Provider<CrashReporter> client) {
    this.module = module;
    this.context = context;
    this.client = client;
  }

  @Override
  public NotificationScheduler get() {
    // Context is read from its provider before the CrashReporter.
    return provideInstance(module, context.get(), client.get());
  }

  public static NotificationScheduler provideInstance(AppModule2 module,
      Context context, CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationScheduler(context, crashReporter));
  }

  public static NotificationSchedulerFactory create(AppModule2 module, Provider<Context> context,
      Provider<CrashReporter> client) {
    return new NotificationSchedulerFactory(module, context, client);
  }
}
