// Stands in for dagger.internal.Factory under its build-time name gb.b_2.
package gb;

/**
 * A real Dagger {@link dagger.internal.Factory} (so also a javax.inject.Provider), and an
 * {@link hc.a_2}, so the generated component can store a factory in its hc.a_2 fields.
 */
public interface b_2<T> extends dagger.internal.Factory<T>, hc.a_2<T> {
}
