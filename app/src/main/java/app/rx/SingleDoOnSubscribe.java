/*
 * Wraps a source so a callback sees each subscription handle before the downstream observer does.
 * The wrapping observer passes values and errors on, but once the callback has failed it drops any
 * later value and sends any later error to cc.a_2.p instead of downstream.
 */
package app.rx;

import hb.u_2;

public final class SingleDoOnSubscribe<T> extends hb.q_2<T> {

    final u_2<T> source;

    final mb.e_2<? super kb.b_2> onSubscribe;

    public SingleDoOnSubscribe(u_2<T> source,
                               mb.e_2<? super kb.b_2> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void y(hb.s_2<? super T> observer) {
        source.a(new DoOnSubscribeObserver(observer, onSubscribe));
    }

    final static class DoOnSubscribeObserver<T> implements hb.s_2<T> {

        final hb.s_2<? super T> downstream;

        final mb.e_2<? super kb.b_2> onSubscribe;

        /**
         * Set only when onSubscribe throws; from then on c ignores values and a keeps errors away
         * from downstream.
         */
        boolean done;

        DoOnSubscribeObserver(hb.s_2<? super T> actual, mb.e_2<? super kb.b_2> onSubscribe) {
            this.downstream = actual;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void d(kb.b_2 d) {
            try {
                onSubscribe.c(d);
            } catch (Throwable ex) {
                lb.b_2.b(ex);
                // Marked done and disposed before the failure goes to nb.d_2.v, and downstream.d
                // is never called on this path, so downstream gets no handle and no later source
                // signal.
                done = true;
                d.dispose();
                nb.d_2.v(ex, downstream);
                return;
            }

            downstream.d(d);
        }

        @Override
        public void c(T value) {
            if (done) {
                return;
            }
            downstream.c(value);
        }

        @Override
        public void a(Throwable e) {
            if (done) {
                cc.a_2.p(e);
                return;
            }
            downstream.a(e);
        }

    }
}
