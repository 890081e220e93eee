/*
 * Produces the PlannerRepository binding by pulling a PlannerRepositoryImpl on each get() and
 * routing it through ApplicationModule.providePlannerRepository. That method returns the
 * implementation itself as the interface, so no wrapper sits between callers and it.
 */
package app.di2;

import app.account.PlannerRepositoryImpl;
import app.data.PlannerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlannerRepositoryFactory implements Factory<PlannerRepository> {
   private final ApplicationModule module;

   /**
    * Decides whether every PlannerRepository caller sees one PlannerRepositoryImpl or a new one
    * per get().
    */
   private final Provider<PlannerRepositoryImpl> provider;

   public PlannerRepositoryFactory(ApplicationModule module, Provider<PlannerRepositoryImpl> provider) {
      this.module = module;
      this.provider = provider;
   }

   /**
    * Equivalent to the constructor; nothing is resolved until get().
    */
   public static PlannerRepositoryFactory create(ApplicationModule module,
       Provider<PlannerRepositoryImpl> provider) {
      return new PlannerRepositoryFactory(module, provider);
   }

   /**
    * Builds the PlannerRepository binding from a PlannerRepositoryImpl through providePlannerRepository;
    * a null return throws NullPointerException instead of reaching the injection site.
    */
   public static PlannerRepository provideInstance(ApplicationModule instance,
       PlannerRepositoryImpl plannerRepositoryImpl) {
      return Preconditions.checkNotNullFromProvides(instance.providePlannerRepository(plannerRepositoryImpl));
   }

   @Override
   public PlannerRepository get() {
      // Both the provider and the module are called again on each get().
      return provideInstance(module, provider.get());
   }
}
