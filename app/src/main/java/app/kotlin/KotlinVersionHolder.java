/*
 * Returns a new Version built from 1, 6 and 21 on every call.
 */
package app.kotlin;

final class KotlinVersionHolder {
   static {
      new KotlinVersionHolder();
   }

   private KotlinVersionHolder() {
   }

   public static final Version currentVersion() {
      return new Version(1, 6, 21);
   }
}
