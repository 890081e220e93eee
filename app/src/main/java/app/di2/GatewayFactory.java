package app.di2;

import app.account.ProfileRepositoryImpl;
import app.data.ProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GatewayFactory implements Factory<ProfileRepository> {
   private final AppModule2 module;

   private final Provider<ProfileRepositoryImpl> provider;

   public GatewayFactory(AppModule2 module, Provider<ProfileRepositoryImpl> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static GatewayFactory create(AppModule2 module,
       Provider<ProfileRepositoryImpl> provider) {
      return new GatewayFactory(module, provider);
   }

   /**
    * Exposes ProfileRepositoryImpl as the ProfileRepository binding through
    * provideProfileRepository; a null return throws NullPointerException rather than injecting
    * null.
    */
   public static ProfileRepository provideGateway(AppModule2 instance,
       ProfileRepositoryImpl profileRepositoryImpl) {
      return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(profileRepositoryImpl));
   }

   @Override
   public ProfileRepository get() {
      // Nothing is cached, so repeated get() calls repeat both calls.
      return provideGateway(module, provider.get());
   }
}
