// Stands in for dagger.internal.Factory under its readable build-time alias injection.Factory.
package injection;

public interface Factory<T> extends dagger.internal.Factory<T>, hc.a_2<T> {
}
