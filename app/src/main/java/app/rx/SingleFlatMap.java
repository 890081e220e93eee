package app.rx;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps a success value into a single source and switches to
 * its signals.
 *
 * @param <T> the source value type
 * @param <R> the result type
 */
public final class SingleFlatMap<T, R> extends Single<R> {

    final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    final SingleSource<? extends T> source;

    public SingleFlatMap(SingleSource<? extends T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> s) {
        // The mapper is applied once, to the single success value of source.
        source.subscribe(new FlatMapObserver<T, R>(s, mapper));
    }

    final static class FlatMapObserver<T, R>
            extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable {

        private static final long serialVersionUID = 3258103020495908596L;

        final SingleObserver<? super R> downstream;

        final Function<? super T, ? extends SingleSource<? extends R>> mapper;

        FlatMapObserver(SingleObserver<? super R> actual, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        /**
         * InnerObserver later passes its own disposable to DisposableHelper.replace with this same
         * reference as parent, so dispose() and isDisposed() act on whichever value the reference
         * holds at that time.
         */
        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            SingleSource<? extends R> source;

            // A throw from mapper.apply or ObjectHelper.requireNonNull goes to downstream.onError,
            // and no inner source is subscribed.
            try {
                source = ObjectHelper.requireNonNull(mapper.apply(value), "The single returned by the mapper is null");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            // The inner source is subscribed only while isDisposed() is false.
            if (!isDisposed()) {
                source.subscribe(new InnerObserver<R>(this, downstream));
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        /**
         * Relays only the inner value and error to the outer downstream. It keeps the parent
         * reference rather than the FlatMapObserver itself.
         */
        final static class InnerObserver<R> implements SingleObserver<R> {

            final AtomicReference<Disposable> parent;

            final SingleObserver<? super R> downstream;

            InnerObserver(AtomicReference<Disposable> parent, SingleObserver<? super R> downstream) {
                this.parent = parent;
                this.downstream = downstream;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.replace(parent, d);
            }

            @Override
            public void onSuccess(R value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

        }

    }

}
