/*
 * y wraps the downstream in a FlatMapObserver that both observes the outer source and serves as
 * the handle given downstream. Its success value is mapped to an inner source, subscribed with an
 * InnerObserver that passes its handle to nb.c_2.k together with the parent's reference, so both
 * stages use the parent's one reference slot, which dispose and f act on. Outer errors and inner
 * results or errors all go straight to the same downstream.
 */
package app.rx;

import hb.u_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps a success value into a single source and switches to
 * its signals.
 *
 * @param <T> the source value type
 * @param <R> the result type
 */
public final class SingleFlatMap<T, R> extends hb.q_2<R> {

    final mb.g_2<? super T, ? extends u_2<? extends R>> mapper;

    final u_2<? extends T> source;

    public SingleFlatMap(u_2<? extends T> source, mb.g_2<? super T, ? extends u_2<? extends R>> mapper) {
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    protected void y(hb.s_2<? super R> s) {
        source.a(new FlatMapObserver<T, R>(s, mapper));
    }

    final static class FlatMapObserver<T, R>
            extends AtomicReference<kb.b_2>
            implements hb.s_2<T>, kb.b_2 {

        private static final long serialVersionUID = 3258103020495908596L;

        final hb.s_2<? super R> downstream;

        final mb.g_2<? super T, ? extends u_2<? extends R>> mapper;

        FlatMapObserver(hb.s_2<? super R> actual, mb.g_2<? super T, ? extends u_2<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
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
            // Downstream receives this observer instead of d, and only when nb.c_2.s returns true,
            // so disposal always goes through the parent's slot.
            if (nb.c_2.s(this, d)) {
                downstream.d(this);
            }
        }

        @Override
        public void c(T value) {
            u_2<? extends R> source;

            try {
                // If the mapper throws, downstream gets the throwable and no inner source is
                // created.
                source = ob.b_2.e(mapper.apply(value), "The single returned by the mapper is null");
            } catch (Throwable ex) {
                lb.b_2.b(ex);
                downstream.a(ex);
                return;
            }

            // The inner source is subscribed only while f() returns false for the stored handle,
            // so a disposed parent starts no inner work.
            if (!f()) {
                source.a(new InnerObserver<R>(this, downstream));
            }
        }

        @Override
        public void a(Throwable e) {
            downstream.a(e);
        }

        /**
         * Keeps only the parent's reference, not the parent, and forwards the inner result or
         * error unchanged.
         */
        final static class InnerObserver<R> implements hb.s_2<R> {

            final AtomicReference<kb.b_2> parent;

            final hb.s_2<? super R> downstream;

            InnerObserver(AtomicReference<kb.b_2> parent, hb.s_2<? super R> downstream) {
                this.parent = parent;
                this.downstream = downstream;
            }

            @Override
            public void d(kb.b_2 d) {
                nb.c_2.k(parent, d);
            }

            @Override
            public void c(R value) {
                downstream.c(value);
            }

            @Override
            public void a(Throwable e) {
                downstream.a(e);
            }

        }

    }

}
