package app.di2;

import api.json.JsonResponseConverter;
import api.json.TypedReader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapperFactory implements Factory<TypedReader> {
   private final AppModule3 module;

   private final Provider<JsonResponseConverter> provider;

   public MapperFactory(AppModule3 module, Provider<JsonResponseConverter> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static MapperFactory create(AppModule3 module,
       Provider<JsonResponseConverter> provider) {
      return new MapperFactory(module, provider);
   }

   /**
    * Despite the name, this returns the TypedReader from provideJsonConverter, given a
    * JsonResponseConverter; a null result throws NullPointerException.
    */
   public static TypedReader provideMapper(AppModule3 instance,
       JsonResponseConverter jsonResponseConverter) {
      return Preconditions.checkNotNullFromProvides(instance.provideJsonConverter(jsonResponseConverter));
   }

   @Override
   public TypedReader get() {
      // The provider and the module are both called on every get().
      return provideMapper(module, provider.get());
   }
}
