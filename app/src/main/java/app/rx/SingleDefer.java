/*
 * Builds the source lazily: each call to y asks the supplier for a fresh source and subscribes the
 * observer to it, so every subscriber gets its own source.
 */
package app.rx;

import hb.u_2;

import java.util.concurrent.Callable;

public final class SingleDefer<T> extends hb.q_2<T> {
    final Callable<? extends u_2<? extends T>> supplier;

    public SingleDefer(Callable<? extends u_2<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    protected void y(hb.s_2<? super T> observer) {
        u_2 source;

        // If the supplier or ob.b_2.e throws, the throwable goes to lb.b_2.b and then to nb.d_2.v
        // with the observer, and no source is subscribed.
        try {
            source =ob.b_2.e(supplier.call(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable ex) {
            lb.b_2.b(ex);
            nb.d_2.v(ex, observer);
            return;
        }

        source.a(observer);
    }
}
