/*
 * Supplies a TokenHttpClient for injection. get() pulls a TokenInterceptor from its provider and
 * passes it, with the held NetworkModule, to provideInstance, which calls provideTokenHttpClient.
 * The factory keeps no result, so every get() asks the provider and the module again.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.interceptor.TokenHttpClient;
import network.interceptor.TokenInterceptor;

public final class TokenHttpClientFactory implements Factory<TokenHttpClient> {
   private final NetworkModule module;

   private final Provider<TokenInterceptor> provider;

   public TokenHttpClientFactory(NetworkModule module, Provider<TokenInterceptor> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static TokenHttpClientFactory create(NetworkModule module,
       Provider<TokenInterceptor> provider) {
      return new TokenHttpClientFactory(module, provider);
   }

   /**
    * Produces the TokenHttpClient from a TokenInterceptor via provideTokenHttpClient; a null return throws
    * NullPointerException. ApiRetrofitFactory takes a TokenHttpClient as one of its inputs.
    */
   public static TokenHttpClient provideInstance(NetworkModule instance,
       TokenInterceptor tokenInterceptor) {
      return Preconditions.checkNotNullFromProvides(instance.provideTokenHttpClient(tokenInterceptor));
   }

   @Override
   public TokenHttpClient get() {
      // The interceptor is fetched before the module call, so if the provider throws,
      // provideTokenHttpClient never runs.
      return provideInstance(module, provider.get());
   }
}
