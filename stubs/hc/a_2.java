// Stands in for javax.inject.Provider under its build-time name hc.a_2 (the Dagger-generated copies' provider type).
package hc;

/**
 * The most specific of the Provider names: it extends the real {@link javax.inject.Provider} and
 * the two readable aliases, so a provider field of the generated component can be handed to a
 * factory whichever of the names its parameter uses.
 */
public interface a_2<T> extends javax.inject.Provider<T>, hc.Provider<T>, provision.Provider<T> {
}
