package app.di2;

import app.auth2.PreferencesService;
import app.auth2.PreferencesSessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageFactory implements Factory<PreferencesService> {
   private final AppModule2 module;

   private final Provider<PreferencesSessionStore> provider;

   public StorageFactory(AppModule2 module, Provider<PreferencesSessionStore> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static StorageFactory create(AppModule2 module,
       Provider<PreferencesSessionStore> provider) {
      return new StorageFactory(module, provider);
   }

   /**
    * Passes the PreferencesSessionStore to providePreferencesService to get the PreferencesService
    * binding; the parameter keeps the name preferencesSharedPref. A null from the module throws
    * NullPointerException.
    */
   public static PreferencesService provideStorage(AppModule2 instance,
       PreferencesSessionStore preferencesSharedPref) {
      return Preconditions.checkNotNullFromProvides(instance.providePreferencesService(preferencesSharedPref));
   }

   @Override
   public PreferencesService get() {
      return provideStorage(module, provider.get());
   }
}
