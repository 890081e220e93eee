package app.di2;

import app.account.ReasonRepositoryImpl;
import app.data.ReasonRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HandlerFactory implements Factory<ReasonRepository> {
   private final AppModule2 module;

   private final Provider<ReasonRepositoryImpl> provider;

   public HandlerFactory(AppModule2 module, Provider<ReasonRepositoryImpl> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static HandlerFactory create(AppModule2 module,
       Provider<ReasonRepositoryImpl> provider) {
      return new HandlerFactory(module, provider);
   }

   /**
    * The parameter named exerciseRepositoryImpl is a ReasonRepositoryImpl; provideReasonRepository
    * turns it into the ReasonRepository binding, and a null return throws NullPointerException.
    */
   public static ReasonRepository provideHandler(AppModule2 instance,
       ReasonRepositoryImpl exerciseRepositoryImpl) {
      return Preconditions.checkNotNullFromProvides(instance.provideReasonRepository(exerciseRepositoryImpl));
   }

   @Override
   public ReasonRepository get() {
      // Each get() calls the provider and the module again.
      return provideHandler(module, provider.get());
   }
}
