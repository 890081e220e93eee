/*
 * Yields SharedPreferences. get() passes the Context to
 * ApplicationModule.provideSharedPreferences, which opens the private file named by
 * SESSION_PREFERENCES.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Nothing is cached here, yet Android hands back the same SharedPreferences object for the same
 * name within one process, so every instance from this factory shares one set of values.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
   private final ApplicationModule module;

   private final Provider<Context> provider;

   public SharedPreferencesFactory(ApplicationModule module, Provider<Context> provider) {
      this.module = module;
      this.provider = provider;
   }

   /**
    * Stores the providers only; the Context is first read in get().
    */
   public static SharedPreferencesFactory create(ApplicationModule module,
       Provider<Context> provider) {
      return new SharedPreferencesFactory(module, provider);
   }

   /**
    * Returns what provideSharedPreferences builds from the Context; a null result throws
    * NullPointerException.
    */
   public static SharedPreferences provideInstance(ApplicationModule instance, Context context) {
      return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
   }

   @Override
   public SharedPreferences get() {
      // The Context is fetched from its provider on every get().
      return provideInstance(module, provider.get());
   }
}
