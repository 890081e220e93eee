/*
 * Supplies DailyPowerApi. get() takes a Retrofit from its provider and has
 * NetworkModule.provideDailyPowerApi create the interface proxy on it. The proxy keeps that
 * Retrofit's base URL, client and converter, so the Retrofit given decides whether calls carry the
 * token.
 */
package app.di2;

import app.api.DailyPowerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DailyPowerApiFactory implements Factory<DailyPowerApi> {
   private final NetworkModule module;

   /**
    * Called on every get(); ApiRetrofitFactory is the factory that yields the token-carrying
    * Retrofit.
    */
   private final Provider<Retrofit> provider;

   public DailyPowerApiFactory(NetworkModule module, Provider<Retrofit> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static DailyPowerApiFactory create(NetworkModule module,
       Provider<Retrofit> provider) {
      return new DailyPowerApiFactory(module, provider);
   }

   /**
    * Yields the DailyPowerApi; a null from provideDailyPowerApi throws
    * NullPointerException rather than being injected.
    */
   public static DailyPowerApi provideInstance(NetworkModule instance, Retrofit httpClient) {
      return Preconditions.checkNotNullFromProvides(instance.provideDailyPowerApi(httpClient));
   }

   @Override
   public DailyPowerApi get() {
      // Nothing is cached here, so every get() calls the module again.
      return provideInstance(module, provider.get());
   }
}
