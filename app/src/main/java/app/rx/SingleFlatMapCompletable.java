/*
 * Turns a single's success value into a completable step. z hands one FlatMapCompletableObserver
 * to the completable observer as its handle, then subscribes it to the source; the same object
 * later subscribes to the completable returned by mapper. Because it observes both stages, each
 * stage's handle is stored through nb.c_2.k into its one reference slot, and errors from either
 * stage plus the final completion go to downstream.
 */
package app.rx;

import hb.u_2;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapCompletable<T> extends hb.b_2 {

    final u_2<T> source;

    final mb.g_2<? super T, ? extends hb.f_2> mapper;

    public SingleFlatMapCompletable(u_2<T> source, mb.g_2<? super T, ? extends hb.f_2> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void z(hb.d_2 co) {
        FlatMapCompletableObserver parent = new FlatMapCompletableObserver<T>(co, mapper);
        // The handle reaches downstream before source.a runs, so downstream holds it even if the
        // source signals during subscription.
        co.d(parent);
        source.a(parent);
    }

    static final class FlatMapCompletableObserver<T> extends AtomicReference<kb.b_2> implements hb.s_2<T>, hb.d_2, kb.b_2 {

        private static final long serialVersionUID = -2177128922851101253L;

        final hb.d_2 downstream;

        final mb.g_2<? super T, ? extends hb.f_2> mapper;

        FlatMapCompletableObserver(hb.d_2 actual, mb.g_2<? super T, ? extends hb.f_2> mapper) {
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
            nb.c_2.k(this, d);
        }

        @Override
        public void c(T value) {
            hb.f_2 c;

            try {
                c = ob.b_2.e(mapper.apply(value), "The mapper returned a null CompletableSource");
            } catch (Throwable ex) {
                lb.b_2.b(ex);
                // A mapper failure takes the same path as a source error, through a.
                a(ex);
                return;
            }

            if (!f()) {
                // The completable is subscribed only while f() returns false, with this object as
                // its observer.
                c.a(this);
            }
        }

        @Override
        public void a(Throwable e) {
            downstream.a(e);
        }

        @Override
        public void b() {
            downstream.b();
        }
    }
}
