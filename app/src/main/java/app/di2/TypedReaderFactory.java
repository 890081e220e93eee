/*
 * Supplies a TypedReader for injection by taking a JsonResponseConverter from its provider and
 * passing it to JsonModule.provideJsonConverter. The static provideInstance holds the module call
 * and the null check, so it works without a factory instance. create() and the constructor differ
 * only in how the factory is made.
 */
package app.di2;

import api.json.JsonResponseConverter;
import api.json.TypedReader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TypedReaderFactory implements Factory<TypedReader> {
   private final JsonModule module;

   private final Provider<JsonResponseConverter> provider;

   public TypedReaderFactory(JsonModule module, Provider<JsonResponseConverter> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static TypedReaderFactory create(JsonModule module,
       Provider<JsonResponseConverter> provider) {
      return new TypedReaderFactory(module, provider);
   }

   /**
    * Returns the TypedReader from provideJsonConverter, given a
    * JsonResponseConverter; a null result throws NullPointerException.
    */
   public static TypedReader provideInstance(JsonModule instance,
       JsonResponseConverter jsonResponseConverter) {
      return Preconditions.checkNotNullFromProvides(instance.provideJsonConverter(jsonResponseConverter));
   }

   @Override
   public TypedReader get() {
      // The provider and the module are both called on every get().
      return provideInstance(module, provider.get());
   }
}
