/*
 * Adds to LazyFactory a way to wrap a known value in InitializedLazy.
 */
package app.kotlin;

class ValueLazyFactory extends LazyFactory {
   public static <T> Lazy<T> createValue(T value) {
      return new InitializedLazy<>(value);
   }
}
