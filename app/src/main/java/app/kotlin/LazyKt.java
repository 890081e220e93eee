/*
 * Static entry points that pass straight through to LazyFactory for deferred values and to
 * ValueLazyFactory for already-known ones.
 */
package app.kotlin;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyKt extends ValueLazyFactory {
   public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
      return LazyFactory.lazy(mode, initializer);
   }

   public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
      return LazyFactory.lazy(initializer);
   }

   /**
    * Wraps an already computed value, so no initializer is involved.
    */
   public static <T> Lazy<T> createValue(T value) {
      return ValueLazyFactory.createValue(value);
   }
}
