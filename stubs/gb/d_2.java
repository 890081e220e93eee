// Stands in for dagger.internal.Preconditions under its build-time name gb.d_2 (final there, so this hands on).
package gb;

import dagger.internal.Preconditions;

public final class d_2 {
    private d_2() {
    }

    /** {@code Preconditions.checkBuilderRequirement}. */
    public static <T> void a(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** {@code Preconditions.checkNotNull}. */
    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** {@code Preconditions.checkNotNullFromComponent}. */
    public static <T> T d(T reference) {
        return Preconditions.checkNotNullFromComponent(reference);
    }

    /** {@code Preconditions.checkNotNullFromProvides}. */
    public static <T> T e(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
