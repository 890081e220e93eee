/*
 * Pairs two values into a new ItemPair, keeping first before second.
 */
package app.kotlin;

public final class TuplesKt {
   public static final <A, B> ItemPair<A, B> to(A first, B second) {
      return new ItemPair<>(first, second);
   }
}
