/*
 * Runs a callback on each success value before passing the value downstream, while subscription
 * handles and errors go through unchanged.
 */
package app.rx;

import hb.u_2;

public final class SingleDoOnSuccess<T> extends hb.q_2<T> {

    final u_2<T> source;

    final mb.e_2<? super T> onSuccess;

    public SingleDoOnSuccess(u_2<T> source, mb.e_2<? super T> onSuccess) {
        this.source = source;
        this.onSuccess = onSuccess;
    }

    @Override
    protected void y(final hb.s_2<? super T> observer) {
        source.a(new DoOnSuccessObserver(observer));
    }

    /**
     * Not static, so it reads the outer instance's onSuccess field.
     */
    final class DoOnSuccessObserver implements hb.s_2<T> {

        final hb.s_2<? super T> downstream;

        DoOnSuccessObserver(hb.s_2<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void d(kb.b_2 d) {
            downstream.d(d);
        }

        @Override
        public void c(T value) {
            // If the callback throws, the value is withheld and downstream receives the throwable
            // through a, so it gets one signal, not both c and a.
            try {
                onSuccess.c(value);
            } catch (Throwable ex) {
                lb.b_2.b(ex);
                downstream.a(ex);
                return;
            }

            downstream.c(value);
        }

        @Override
        public void a(Throwable e) {
            downstream.a(e);
        }

    }

}
