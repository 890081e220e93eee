/*
 * Yields the ReasonRepository binding. get() fetches a ReasonRepositoryImpl and hands it to
 * ApplicationModule.provideReasonRepository, which gives it back as the interface.
 */
package app.di2;

import app.account.ReasonRepositoryImpl;
import app.data.ReasonRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReasonRepositoryFactory implements Factory<ReasonRepository> {
   private final ApplicationModule module;

   /**
    * The module adds nothing of its own, so the object callers receive is exactly what this
    * provider returns.
    */
   private final Provider<ReasonRepositoryImpl> provider;

   public ReasonRepositoryFactory(ApplicationModule module, Provider<ReasonRepositoryImpl> provider) {
      this.module = module;
      this.provider = provider;
   }

   /**
    * Nothing is resolved here; the provider is first read when get() runs.
    */
   public static ReasonRepositoryFactory create(ApplicationModule module,
       Provider<ReasonRepositoryImpl> provider) {
      return new ReasonRepositoryFactory(module, provider);
   }

   /**
    * provideReasonRepository turns the ReasonRepositoryImpl into the ReasonRepository binding, and
    * a null return throws NullPointerException.
    */
   public static ReasonRepository provideInstance(ApplicationModule instance,
       ReasonRepositoryImpl reasonRepositoryImpl) {
      return Preconditions.checkNotNullFromProvides(instance.provideReasonRepository(reasonRepositoryImpl));
   }

   @Override
   public ReasonRepository get() {
      // Each get() calls the provider and the module again.
      return provideInstance(module, provider.get());
   }
}
