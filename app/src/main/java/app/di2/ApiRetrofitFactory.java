/*
 * Supplies the Retrofit that DailyPowerApi runs on. get() resolves a Context, Moshi and
 * TokenHttpClient and hands them to NetworkModule.provideApiRetrofit, which puts the
 * TokenHttpClient's OkHttp client and a Moshi converter on it. DailyPowerApiFactory turns such a
 * Retrofit into the API proxy.
 */
package app.di2;

import android.content.Context;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.interceptor.TokenHttpClient;
import retrofit2.Retrofit;

/**
 * Caches nothing, and provideApiRetrofit builds a new Retrofit on each get(), so sharing one
 * instance depends on scoping around this factory.
 */
public final class ApiRetrofitFactory implements Factory<Retrofit> {
   private final NetworkModule module;

   private final Provider<Context> context;

   private final Provider<Moshi> moshi;

   private final Provider<TokenHttpClient> tokenHttpClient;

   public ApiRetrofitFactory(NetworkModule module, Provider<Context> context, Provider<Moshi> moshi,
       Provider<TokenHttpClient> tokenHttpClient) {
      this.module = module;
      this.context = context;
      this.moshi = moshi;
      this.tokenHttpClient = tokenHttpClient;
   }

   /**
    * Only stores the providers; none of them is called until get().
    */
   public static ApiRetrofitFactory create(NetworkModule module, Provider<Context> context,
       Provider<Moshi> moshi, Provider<TokenHttpClient> tokenHttpClient) {
      return new ApiRetrofitFactory(module, context, moshi, tokenHttpClient);
   }

   /**
    * Calls provideApiRetrofit, passing context, moshi and tokenHttpClient in that order. A null
    * result throws NullPointerException.
    */
   public static Retrofit provideInstance(NetworkModule instance, Context context, Moshi moshi,
       TokenHttpClient tokenHttpClient) {
      return Preconditions.checkNotNullFromProvides(instance.provideApiRetrofit(context, moshi, tokenHttpClient));
   }

   @Override
   public Retrofit get() {
      // All three providers are resolved on every get(), in argument order.
      return provideInstance(module, context.get(), moshi.get(), tokenHttpClient.get());
   }
}
