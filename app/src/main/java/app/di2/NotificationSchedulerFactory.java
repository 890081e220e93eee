package app.di2;

import android.content.Context;
import app.crash.CrashReporter;
import notification.alarm.NotificationScheduler;

/**
 * Builds a NotificationScheduler through AppModule2 from a Context and a CrashReporter.
 */
public final class NotificationSchedulerFactory implements gb.b_2<NotificationScheduler> {
  private final AppModule2 module;

  private final hc.a_2<Context> context;

  /**
   * Despite its name, this provider supplies the CrashReporter.
   */
  private final hc.a_2<CrashReporter> client;

  public NotificationSchedulerFactory(AppModule2 module, hc.a_2<Context> context,
      hc.a_2<CrashReporter> client) {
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
    return gb.d_2.e(module.provideNotificationScheduler(context, crashReporter));
  }

  public static NotificationSchedulerFactory create(AppModule2 module, hc.a_2<Context> context,
      hc.a_2<CrashReporter> client) {
    return new NotificationSchedulerFactory(module, context, client);
  }
}
