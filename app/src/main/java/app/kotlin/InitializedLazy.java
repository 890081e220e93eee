/*
 * Holds a value fixed at construction and returns it unchanged as a Lazy.
 */
package app.kotlin;

import java.io.Serializable;

public final class InitializedLazy<T> implements Lazy<T>, Serializable {
   private final T value;

   public InitializedLazy(T value) {
      this.value = value;
   }

   @Override public T getValue() {
      return this.value;
   }

   @Override public String toString() {
      // String.valueOf prints "null" for a null value instead of throwing.
      return String.valueOf(this.getValue());
   }
}
