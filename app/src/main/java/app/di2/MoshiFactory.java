/*
 * Dagger factory for Moshi: get and provideMoshi both call the JsonModule's provideMoshi and
 * reject a null result via checkNotNullFromProvides.
 */
package app.di2;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactory implements Factory<Moshi> {
   private final JsonModule module;

   public MoshiFactory(JsonModule module) {
      this.module = module;
   }

   public static MoshiFactory create(JsonModule module) {
      return new MoshiFactory(module);
   }

   public static Moshi provideMoshi(JsonModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
   }

   @Override
   public Moshi get() {
      // There is no caching here; each get asks the module again.
      return provideMoshi(module);
   }
}
