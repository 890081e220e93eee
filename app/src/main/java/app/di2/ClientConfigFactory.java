package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.interceptor.TokenHttpClient;
import network.interceptor.TokenInterceptor;

public final class ClientConfigFactory implements Factory<TokenHttpClient> {
   private final NetworkModule module;

   private final Provider<TokenInterceptor> provider;

   public ClientConfigFactory(NetworkModule module, Provider<TokenInterceptor> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static ClientConfigFactory create(NetworkModule module,
       Provider<TokenInterceptor> provider) {
      return new ClientConfigFactory(module, provider);
   }

   /**
    * Produces the TokenHttpClient from a TokenInterceptor via provideCacheStore; a null return throws
    * NullPointerException. DatabaseFactory takes a TokenHttpClient as one of its inputs.
    */
   public static TokenHttpClient provideClientConfig(NetworkModule instance,
       TokenInterceptor tokenInterceptor) {
      return Preconditions.checkNotNullFromProvides(instance.provideCacheStore(tokenInterceptor));
   }

   @Override
   public TokenHttpClient get() {
      return provideClientConfig(module, provider.get());
   }
}
