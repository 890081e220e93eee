package app.di2;

import app.account.MealRepositoryImpl;
import app.data.NutritionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiFactory implements Factory<NutritionRepository> {
   private final AppModule2 module;

   private final Provider<MealRepositoryImpl> provider;

   public ApiFactory(AppModule2 module, Provider<MealRepositoryImpl> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static ApiFactory create(AppModule2 module,
       Provider<MealRepositoryImpl> provider) {
      return new ApiFactory(module, provider);
   }

   /**
    * Turns a MealRepositoryImpl into the NutritionRepository binding through the module; a null
    * return fails fast with NullPointerException.
    */
   public static NutritionRepository provideApi(AppModule2 instance,
       MealRepositoryImpl mealRepositoryImpl) {
      return Preconditions.checkNotNullFromProvides(instance.provideNutritionRepository(mealRepositoryImpl));
   }

   @Override
   public NutritionRepository get() {
      // Each get() calls the provider and the module again; any scoping lies outside this class.
      return provideApi(module, provider.get());
   }
}
