package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<SharedPreferences> {
   private final AppModule2 module;

   private final Provider<Context> provider;

   public ContextServiceFactory(AppModule2 module, Provider<Context> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static ContextServiceFactory create(AppModule2 module,
       Provider<Context> provider) {
      return new ContextServiceFactory(module, provider);
   }

   /**
    * Despite the name, this returns what provideAppDatabase builds from the Context; a null result
    * throws NullPointerException.
    */
   public static SharedPreferences provideContextService(AppModule2 instance, Context context) {
      return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
   }

   @Override
   public SharedPreferences get() {
      // The Context is fetched from its provider on every get().
      return provideContextService(module, provider.get());
   }
}
