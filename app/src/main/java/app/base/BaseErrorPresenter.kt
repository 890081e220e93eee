/*
 * Maps errors from RxJava streams onto a progress/error view and onto navigation. onError and
 * handleError first hide the progress indicator, then call processError, which branches on the
 * exception type. Network and server errors can offer loadData as a retry. ApiError goes to
 * handleApiError, and an invalid token there logs the user out and resets the navigation root. The
 * extension helpers attach progress display and a retry-dialog transformer to Single and
 * Completable chains.
 */
package app.base

import com.dravera.dailypower.data.exception.ApiError
import com.dravera.dailypower.data.exception.BillingResponseError
import com.dravera.dailypower.data.exception.ExpectedError
import com.dravera.dailypower.data.exception.ServerError
import com.dravera.next.R
import app.di3.AuthUseCase
import io.reactivex.Completable
import io.reactivex.Single
import app.crash.CrashReporter
import app.dialog.DialogView
import app.view.ProgressErrorView
import app.navigation.Navigator
import app.navigation.Destination
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseErrorPresenter<V : ProgressErrorView> constructor(
    protected val appRouter: Navigator, protected val authInteractor: AuthUseCase,
    protected val dialogService: DialogView, private val crashlytics: CrashReporter
) : RoutedPresenter<V>(appRouter, crashlytics) {

    private fun logout() {
        // Registered with addToDisposables so onDestroy() handles it together with the presenter's other
        // subscriptions.
        authInteractor.logout().subscribe { appRouter.newRoot(Destination.Enter) }.addToDisposables()
    }

    // Network and server errors offer the view a retry of loadData when skipRetryMsg is set.
    private fun processError(it: Throwable, skipRetryMsg: Boolean) {
        // Branches are tried in order. ExpectedError is dropped silently. BillingResponseError
        // passes the Google Play connection string to dialogService without logging it.
        when (it) {
            is UnknownHostException -> {
                if (skipRetryMsg) viewState.showLoadingError(::loadData)
            }
            is SocketTimeoutException -> {
                if (skipRetryMsg) viewState.showLoadingError(::loadData)
            }
            is ServerError -> {
                // Server errors are reported to the crash reporter, while the two connectivity
                // exceptions above are not.
                crashlytics.logError(it)
                if (skipRetryMsg) viewState.showLoadingError(::loadData)
            }
            is ApiError -> handleApiError(it)
            is ExpectedError -> Unit
            is BillingResponseError -> dialogService.dismissDialog(R.string.error_cant_connect_to_google_play)
            else -> {
                // Any exception type not matched above is reported, and the user gets the generic
                // try-later message.
                crashlytics.logError(it)
                showTryLaterMessage()
            }
        }
    }

    private fun showTryLaterMessage() {
        dialogService.dismissDialog(R.string.error_try_later)
    }

    protected fun <T> Single<T>.askRetryWhenError(
        retryMessageResId: Int = R.string.title_dialog_error_from_server
    ): Single<T> {
        // Delegates the retry prompt to dialogService's transformer, using the given message
        // resource.
        return compose(dialogService.resultTransformer(retryMessageResId))
    }

    protected fun Completable.askRetryWhenError(
        retryMessageResId: Int = R.string.title_dialog_error_from_server
    ): Completable {
        // A Completable emits no value, so it becomes a Single<Unit> to reuse the Single
        // transformer, then ignoreElement turns it back into a Completable.
        return toSingleDefault(Unit)
            .compose(dialogService.resultTransformer(retryMessageResId)).ignoreElement()
    }

    open fun loadData() {
        // processError passes this method as the retry action, so overrides that call super clear
        // the shown loading error before reloading.
        viewState.hideLoadingError()
    }

    /**
     * Unlike onError, this passes false, so network and server errors only hide the progress and offer
     * no retry.
     */
    protected fun handleError(error: Throwable) {
        viewState.hideProgress()
        processError(error, false)
    }

    protected open fun handleApiError(error: ApiError) {
        when (error.type) {
            ApiError.Type.INVALID_TOKEN -> logout()
            else -> dialogService.showText(error.errorResponse.message)
        }
    }

    protected fun Completable.applyProgressSingle(): Completable {
        // Progress is hidden only on completion. On error, it stays visible until onError or
        // handleError hides it.
        return doOnSubscribe {
            this@BaseErrorPresenter.viewState.showProgress()
        }.doOnComplete { this@BaseErrorPresenter.viewState.hideProgress() }
    }

    protected fun <T> Single<T>.applyProgressSingle(): Single<T> {
        return doOnSubscribe { this@BaseErrorPresenter.viewState.showProgress() }
            .doOnSuccess { this@BaseErrorPresenter.viewState.hideProgress() }
    }

    override fun onError(it: Throwable) {
        viewState.hideProgress()
        processError(it, true)
    }
}
