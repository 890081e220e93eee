/*
 * Resolves PreferencesService to the PreferencesSessionStore. get() pulls the store from its
 * provider and passes it through ApplicationModule.providePreferencesService, which returns it
 * unchanged, so callers of the interface hold that store object itself.
 */
package app.di2;

import app.auth2.PreferencesService;
import app.auth2.PreferencesSessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesServiceFactory implements Factory<PreferencesService> {
   private final ApplicationModule module;

   private final Provider<PreferencesSessionStore> provider;

   public PreferencesServiceFactory(ApplicationModule module, Provider<PreferencesSessionStore> provider) {
      this.module = module;
      this.provider = provider;
   }

   /**
    * Keeps the provider unresolved until get().
    */
   public static PreferencesServiceFactory create(ApplicationModule module,
       Provider<PreferencesSessionStore> provider) {
      return new PreferencesServiceFactory(module, provider);
   }

   /**
    * Passes the PreferencesSessionStore to providePreferencesService to get the PreferencesService
    * binding. A null from the module throws NullPointerException.
    */
   public static PreferencesService provideInstance(ApplicationModule instance,
       PreferencesSessionStore sessionStore) {
      return Preconditions.checkNotNullFromProvides(instance.providePreferencesService(sessionStore));
   }

   @Override
   public PreferencesService get() {
      // Calls the store provider and the module afresh on every get(); sharing one store depends
      // on that provider's scoping.
      return provideInstance(module, provider.get());
   }
}
