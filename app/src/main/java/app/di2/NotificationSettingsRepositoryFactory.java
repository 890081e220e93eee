/*
 * Produces the NotificationSettingsRepository binding. get() resolves a Context from its provider
 * and passes it to provideInstance. provideInstance delegates creation to ApplicationModule and
 * throws if the module yields null.
 */
package app.di2;

import android.content.Context;
import app.data.NotificationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a NotificationSettingsRepository through ApplicationModule from a Context pulled on each get().
 */
public final class NotificationSettingsRepositoryFactory implements Factory<NotificationSettingsRepository> {
  private final ApplicationModule module;

  private final Provider<Context> context;

  public NotificationSettingsRepositoryFactory(ApplicationModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public NotificationSettingsRepository get() {
    // The provider is read on every get(), so whether the repository or its Context is shared
    // depends on how those bindings are scoped.
    return provideInstance(module, context.get());
  }

  public static NotificationSettingsRepository provideInstance(ApplicationModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationSettingsRepository(context));
  }

  /**
   * Static creation path used to wire the factory from a module and a Context provider.
   */
  public static NotificationSettingsRepositoryFactory create(ApplicationModule module, Provider<Context> context) {
    return new NotificationSettingsRepositoryFactory(module, context);
  }
}
