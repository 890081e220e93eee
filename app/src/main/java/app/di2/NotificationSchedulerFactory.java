/*
 * Builds a NotificationScheduler from two injected values: get() resolves a Context and a
 * CrashReporter from their providers and passes both through provideInstance to
 * ApplicationModule.provideNotificationScheduler, then null-checks the result.
 */
package app.di2;

import android.content.Context;
import app.crash.CrashReporter;
import notification.alarm.NotificationScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a NotificationScheduler through ApplicationModule from a Context and a CrashReporter.
 */
public final class NotificationSchedulerFactory implements Factory<NotificationScheduler> {
  private final ApplicationModule module;

  /**
   * Both providers are stored unread; nothing is resolved until get() runs, and each call resolves
   * them again.
   */
  private final Provider<Context> context;

  private final Provider<CrashReporter> crashReporter;

  public NotificationSchedulerFactory(ApplicationModule module, Provider<Context> context,
      Provider<CrashReporter> crashReporter) {
    this.module = module;
    this.context = context;
    this.crashReporter = crashReporter;
  }

  @Override
  public NotificationScheduler get() {
    // Context is read from its provider before the CrashReporter.
    return provideInstance(module, context.get(), crashReporter.get());
  }

  public static NotificationScheduler provideInstance(ApplicationModule module,
      Context context, CrashReporter crashReporter) {
    // The module receives both values already resolved, so a failure in either provider stops the
    // call before provideNotificationScheduler runs; a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationScheduler(context, crashReporter));
  }

  public static NotificationSchedulerFactory create(ApplicationModule module, Provider<Context> context,
      Provider<CrashReporter> crashReporter) {
    return new NotificationSchedulerFactory(module, context, crashReporter);
  }
}
