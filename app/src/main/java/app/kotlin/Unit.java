/*
 * One shared instance exists because the constructor is private; prints as kotlin.Unit.
 */
package app.kotlin;

public final class Unit {
   public static final Unit INSTANCE = new Unit();

   private Unit() {
   }

   @Override
   public String toString() {
      return "kotlin.Unit";
   }
}
