// Stands in for dagger.internal.DoubleCheck under its build-time name gb.a_2 (a(p) = DoubleCheck.provider(p)).
package gb;

import dagger.internal.DoubleCheck;
import dagger.internal.Providers;

public final class a_2 {
    private a_2() {
    }

    /**
     * {@code DoubleCheck.provider(delegate)}, returned as an {@link hc.a_2} so it fits the generated
     * component's fields. A provider this method already made is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> hc.a_2<T> a(javax.inject.Provider<T> delegate) {
        if (delegate instanceof Memoized) {
            return (hc.a_2<T>) delegate;
        }
        return new Memoized<T>(DoubleCheck.provider(Providers.asDaggerProvider(delegate)));
    }

    private static final class Memoized<T> implements hc.a_2<T> {
        private final dagger.internal.Provider<T> doubleCheck;

        Memoized(dagger.internal.Provider<T> doubleCheck) {
            this.doubleCheck = doubleCheck;
        }

        @Override
        public T get() {
            return doubleCheck.get();
        }
    }
}
