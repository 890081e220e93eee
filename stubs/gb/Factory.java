// Stands in for dagger.internal.Factory under its readable build-time alias gb.Factory.
package gb;

public interface Factory<T> extends dagger.internal.Factory<T>, hc.a_2<T> {
}
