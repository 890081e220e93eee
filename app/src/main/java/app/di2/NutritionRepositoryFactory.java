/*
 * Supplies the NutritionRepository binding. get() takes a MealRepositoryImpl from its provider and
 * passes it to ApplicationModule.provideNutritionRepository, which returns that same object typed
 * as the interface.
 */
package app.di2;

import app.account.MealRepositoryImpl;
import app.data.NutritionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NutritionRepositoryFactory implements Factory<NutritionRepository> {
   private final ApplicationModule module;

   /**
    * Whether callers share one MealRepositoryImpl rests on this provider, since the module hands
    * its argument back unchanged.
    */
   private final Provider<MealRepositoryImpl> provider;

   public NutritionRepositoryFactory(ApplicationModule module, Provider<MealRepositoryImpl> provider) {
      this.module = module;
      this.provider = provider;
   }

   /**
    * Stores the module and provider without calling either.
    */
   public static NutritionRepositoryFactory create(ApplicationModule module,
       Provider<MealRepositoryImpl> provider) {
      return new NutritionRepositoryFactory(module, provider);
   }

   /**
    * Turns a MealRepositoryImpl into the NutritionRepository binding through the module; a null
    * return fails fast with NullPointerException.
    */
   public static NutritionRepository provideInstance(ApplicationModule instance,
       MealRepositoryImpl mealRepositoryImpl) {
      return Preconditions.checkNotNullFromProvides(instance.provideNutritionRepository(mealRepositoryImpl));
   }

   @Override
   public NutritionRepository get() {
      // Each get() calls the provider and the module again; any scoping lies outside this class.
      return provideInstance(module, provider.get());
   }
}
