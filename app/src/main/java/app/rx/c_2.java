/*
 * y subscribes an a_2 to the completable b; a_2 is given downstream as the handle. When b
 * completes, a_2's b() subscribes the single source with a qb.h_2 built from a_2 and the
 * downstream. When b fails instead, the error goes downstream and the single source is never
 * subscribed.
 */
package app.rx;

import hb.u_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the single source only after the given completable source completes.
 */
public final class c_2<T> extends hb.q_2<T> {

    final u_2<T> source;

    final hb.f_2 b;

    public c_2(u_2<T> source, hb.f_2 b) {
        this.source = source;
        this.b = b;
    }

    @Override
    protected void y(final hb.s_2<? super T> observer) {
        b.a(new a_2<T>(observer, source));
    }

    /**
     * Its own reference slot holds b's handle, set through nb.c_2.s, and it is passed to qb.h_2 as
     * the first argument when the single source starts.
     */
    final static class a_2<T> extends AtomicReference<kb.b_2> implements hb.d_2, kb.b_2 {

        private static final long serialVersionUID = -8565274649390031272L;

        final hb.s_2<? super T> downstream;

        final u_2<T> source;

        a_2(hb.s_2<? super T> downstream, u_2<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void dispose() {
            nb.c_2.g(this);
        }

        @Override
        public boolean f() {
            return nb.c_2.j(get());
        }

        @Override
        public void d(kb.b_2 d) {
            // Downstream gets this object, not b's handle, and only when nb.c_2.s returns true.
            if (nb.c_2.s(this, d)) {
                downstream.d(this);
            }
        }

        @Override
        public void a(Throwable e) {
            downstream.a(e);
        }

        @Override
        public void b() {
            source.a(new qb.h_2<T>(this, downstream));
        }
    }
}
