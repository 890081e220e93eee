package app.di3

import hb.Completable
import hb.q_2
import jb.AndroidSchedulers

/**
 * Every use case here ends its public streams with one of these two overloads, so all results go
 * through the same two scheduler calls. The overloads differ only in the first call.
 */
abstract class BaseUseCase {

    fun Completable.applySchedulers(): Completable {
        return this
            .A(ec.a_2.b())
            .s(AndroidSchedulers.a())
    }

    fun <T> q_2<T>.applySchedulers(): q_2<T> {
        return this
            .z(ec.a_2.b())
            .s(AndroidSchedulers.a())
    }
}
