/*
 * Gives every use case extension functions that subscribe a Completable or Single on the io
 * scheduler and deliver its result or error on the Android main thread.
 */
package app.di3

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers


abstract class BaseUseCase {

    fun Completable.applySchedulers(): Completable {
        return this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun <T> Single<T>.applySchedulers(): Single<T> {
        return this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
