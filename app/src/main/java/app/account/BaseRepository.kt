/*
 * Gives repositories one place to retry secured calls after a token refresh. Subclasses wrap their
 * network calls with performQuery or the two extension functions, and all of these share
 * refreshToken and the expired-token test.
 */
package app.account

import app.api.DailyPowerRepository
import app.auth2.PreferencesService
import com.dravera.dailypower.data.exception.ApiError
import io.reactivex.Completable
import io.reactivex.Single

/**
 * A secured call that fails with EXPIRED_JWT_TOKEN gets the stored token refreshed through the
 * network service and is then made once more. A failed refresh ends the call with the refresh's
 * error.
 */
abstract class BaseRepository(
    protected val networkService: DailyPowerRepository,
    protected val preferencesService: PreferencesService
) {

    protected fun <T> performQuery(query: Single<T>): Single<T> =
        query.withRefreshToken()

    /**
     * The retry subscribes to this same source again, not to the wrapped one. An expiry on the
     * second attempt therefore reaches the caller without a further refresh.
     */
    protected fun <T> Single<T>.withRefreshToken(): Single<T> =
        onErrorResumeNext { error: Throwable ->
            if (error.isExpiredToken()) refreshToken(error).andThen(this)
            else Single.error(error)
        }

    protected fun Completable.withRefreshTokenCompletable(): Completable =
        onErrorResumeNext { error: Throwable ->
            if (error.isExpiredToken()) refreshToken(error).andThen(this)
            else Completable.error(error)
        }

    /**
     * With no token stored there is nothing to refresh, and the call's own error is passed on.
     */
    private fun refreshToken(error: Throwable): Completable =
        Single.defer {
            // defer reads the token when the call is subscribed, not when it is assembled, so the
            // token that was saved last is the one sent.
            preferencesService.token?.let { networkService.refreshToken(it) } ?: Single.error(error)
        }.flatMapCompletable { preferencesService.saveToken(it) }

    private fun Throwable.isExpiredToken(): Boolean =
        this is ApiError && type == ApiError.Type.EXPIRED_JWT_TOKEN
}
