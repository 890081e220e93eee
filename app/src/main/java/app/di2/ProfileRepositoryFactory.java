/*
 * Exposes ProfileRepositoryImpl as ProfileRepository. Each get() takes one from its provider and
 * passes it to ApplicationModule.provideProfileRepository, which returns the same object under the
 * interface type.
 */
package app.di2;

import app.account.ProfileRepositoryImpl;
import app.data.ProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
   private final ApplicationModule module;

   /**
    * The sole source of the instance; if it yields a new ProfileRepositoryImpl per call, each
    * injection site gets its own.
    */
   private final Provider<ProfileRepositoryImpl> provider;

   public ProfileRepositoryFactory(ApplicationModule module, Provider<ProfileRepositoryImpl> provider) {
      this.module = module;
      this.provider = provider;
   }

   /**
    * Builds the factory only; the provider is first called in get().
    */
   public static ProfileRepositoryFactory create(ApplicationModule module,
       Provider<ProfileRepositoryImpl> provider) {
      return new ProfileRepositoryFactory(module, provider);
   }

   /**
    * Exposes ProfileRepositoryImpl as the ProfileRepository binding through
    * provideProfileRepository; a null return throws NullPointerException rather than injecting
    * null.
    */
   public static ProfileRepository provideInstance(ApplicationModule instance,
       ProfileRepositoryImpl profileRepositoryImpl) {
      return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(profileRepositoryImpl));
   }

   @Override
   public ProfileRepository get() {
      // Nothing is cached, so repeated get() calls repeat both calls.
      return provideInstance(module, provider.get());
   }
}
