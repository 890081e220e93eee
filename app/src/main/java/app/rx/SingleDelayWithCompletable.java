package app.rx;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ResumeSingleObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the single source only after the given completable source completes.
 */
public final class SingleDelayWithCompletable<T> extends Single<T> {

    final SingleSource<T> source;

    final CompletableSource other;

    public SingleDelayWithCompletable(SingleSource<T> source, CompletableSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(final SingleObserver<? super T> observer) {
        // Only other is subscribed here. source is subscribed later, in OtherObserver.onComplete(),
        // so an error from other reaches downstream through OtherObserver.onError and source is
        // never subscribed.
        other.subscribe(new OtherObserver<T>(observer, source));
    }

    final static class OtherObserver<T> extends AtomicReference<Disposable> implements CompletableObserver, Disposable {

        private static final long serialVersionUID = -8565274649390031272L;

        final SingleObserver<? super T> downstream;

        final SingleSource<T> source;

        OtherObserver(SingleObserver<? super T> downstream, SingleSource<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // A new ResumeSingleObserver wraps this observer and downstream each time other
            // completes.
            source.subscribe(new ResumeSingleObserver<T>(this, downstream));
        }
    }
}
