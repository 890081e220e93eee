/*
 * Fails each subscriber with a throwable that errorSupplier builds for that subscription, handed
 * together with the subscriber to nb.d_2.v.
 */
package app.rx;

import java.util.concurrent.Callable;

public final class SingleError<T> extends hb.q_2<T> {

    final Callable<? extends Throwable> errorSupplier;

    public SingleError(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    protected void y(hb.s_2<? super T> s) {
        Throwable error;
        try {
            error = ob.b_2.e(this.errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable t) {
            lb.b_2.b(t);
            error = t;
        }

        nb.d_2.v(error, s);
    }
}
