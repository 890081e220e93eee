package app.di2;

import app.account.PlannerRepositoryImpl;
import app.data.PlannerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenDataFactory implements Factory<PlannerRepository> {
   private final AppModule2 module;

   private final Provider<PlannerRepositoryImpl> provider;

   public ScreenDataFactory(AppModule2 module, Provider<PlannerRepositoryImpl> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static ScreenDataFactory create(AppModule2 module,
       Provider<PlannerRepositoryImpl> provider) {
      return new ScreenDataFactory(module, provider);
   }

   /**
    * Builds the PlannerRepository binding from a PlannerRepositoryImpl through providePlannerRepository;
    * a null return throws NullPointerException instead of reaching the injection site.
    */
   public static PlannerRepository provideScreenData(AppModule2 instance,
       PlannerRepositoryImpl powerInteractor) {
      return Preconditions.checkNotNullFromProvides(instance.providePlannerRepository(powerInteractor));
   }

   @Override
   public PlannerRepository get() {
      // Both the provider and the module are called again on each get().
      return provideScreenData(module, provider.get());
   }
}
