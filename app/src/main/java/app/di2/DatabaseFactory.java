package app.di2;

import android.content.Context;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.interceptor.TokenHttpClient;
import retrofit2.Retrofit;

public final class DatabaseFactory implements Factory<Retrofit> {
   private final NetworkModule module;

   private final Provider<Context> context;

   private final Provider<Moshi> moshi;

   private final Provider<TokenHttpClient> settings;

   public DatabaseFactory(NetworkModule module, Provider<Context> context, Provider<Moshi> moshi,
       Provider<TokenHttpClient> settings) {
      this.module = module;
      this.context = context;
      this.moshi = moshi;
      this.settings = settings;
   }

   public static DatabaseFactory create(NetworkModule module, Provider<Context> context,
       Provider<Moshi> moshi, Provider<TokenHttpClient> settings) {
      return new DatabaseFactory(module, context, moshi, settings);
   }

   /**
    * Despite the name, this calls provideHttpClient, passing context, moshi and settings in that
    * order; the parameter named settings is the TokenHttpClient. A null result throws
    * NullPointerException.
    */
   public static Retrofit provideDatabase(NetworkModule instance, Context context, Moshi moshi,
       TokenHttpClient settings) {
      return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(context, moshi, settings));
   }

   @Override
   public Retrofit get() {
      // All three providers are resolved on every get(), in argument order.
      return provideDatabase(module, context.get(), moshi.get(), settings.get());
   }
}
