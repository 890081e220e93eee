/*
 * Unchecked exception with an optional message and no constructor taking a cause.
 */
package app.kotlin;

public final class RuntimeFailure extends RuntimeException {
   public RuntimeFailure() {
   }

   public RuntimeFailure(String message) {
      super(message);
   }
}
