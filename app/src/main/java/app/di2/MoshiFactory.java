package app.di2;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactory implements Factory<Moshi> {
   private final AppModule3 module;

   public MoshiFactory(AppModule3 module) {
      this.module = module;
   }

   public static MoshiFactory create(AppModule3 module) {
      return new MoshiFactory(module);
   }

   /**
    * This factory has no dependencies: the module builds the Moshi alone, and a null result throws
    * NullPointerException.
    */
   public static Moshi provideMoshi(AppModule3 instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
   }

   @Override
   public Moshi get() {
      return provideMoshi(module);
   }
}
