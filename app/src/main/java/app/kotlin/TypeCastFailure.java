/*
 * A ClassCastException subtype carrying a message; not final, so it can be subclassed.
 */
package app.kotlin;

public class TypeCastFailure extends ClassCastException {
   public TypeCastFailure(String message) {
      super(message);
   }
}
