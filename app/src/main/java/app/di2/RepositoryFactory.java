package app.di2;

import app.api.DailyPowerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RepositoryFactory implements Factory<DailyPowerApi> {
   private final NetworkModule module;

   private final Provider<Retrofit> provider;

   public RepositoryFactory(NetworkModule module, Provider<Retrofit> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static RepositoryFactory create(NetworkModule module,
       Provider<Retrofit> provider) {
      return new RepositoryFactory(module, provider);
   }

   /**
    * Yields a DailyPowerApi despite the class name; a null from provideDailyPowerApi throws
    * NullPointerException rather than being injected.
    */
   public static DailyPowerApi provideRepository(NetworkModule instance, Retrofit httpClient) {
      return Preconditions.checkNotNullFromProvides(instance.provideDailyPowerApi(httpClient));
   }

   @Override
   public DailyPowerApi get() {
      // Nothing is cached here, so every get() calls the module again.
      return provideRepository(module, provider.get());
   }
}
