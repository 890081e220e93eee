package app.rx;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class SingleDefer<T> extends Single<T> {
    final Callable<? extends SingleSource<? extends T>> supplier;

    public SingleDefer(Callable<? extends SingleSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        SingleSource source;

        // supplier.call() runs once per subscription. If it or ObjectHelper.requireNonNull throws,
        // the observer goes to EmptyDisposable.error and no source is subscribed.
        try {
            source =ObjectHelper.requireNonNull(supplier.call(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }

        source.subscribe(observer);
    }
}
