package app.base

import app.crash.CrashReporter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.navigation.Navigator
import app.navigation.Destination

/**
 * Base presenter for (mobile) router mechanism.
 */
abstract class RoutedPresenter<V : MvpView> constructor(
    private val appRouter: Navigator, private val crashlytics: CrashReporter
) : MvpPresenter<V>() {
    /**
     * Request codes whose listener is still registered, so onDestroy() can remove any that never received
     * a result.
     */
    private val pendingRequestCodes = HashSet<Int>()
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // Leftover result listeners are removed here so that a late result cannot call into this
        // presenter.
        disposables.dispose()
        for (requestCode in pendingRequestCodes) {
            appRouter.removeResultListener(requestCode)
        }
    }

    /**
     * Navigates with [transition] and delivers the result for [requestCode] to [resultListener] once.
     */
    protected fun <T> navigateForResult(
        transition: Destination, requestCode: Int, resultListener: (T) -> Unit
    ) {
        // The listener is added before navigate, so it is already in place when the transition
        // runs.
        pendingRequestCodes.add(requestCode)
        appRouter.addResultListener(
            requestCode,
            { result: Any ->
                pendingRequestCodes.remove(requestCode)
                // The listener removes itself before forwarding, so each request code delivers at
                // most one result. The cast to T is unchecked.
                appRouter.removeResultListener(requestCode)
                resultListener(result as T)
            }
        )
        appRouter.forward(transition)
    }

    /**
     * Method for receiving result from activity for which a particular route was navigated for with the intent to retrieve result.
     *
     * @param requestCode Request code that have been used by `transition` to start the activity
     * for which the result expected to be received for.
     * @param resultListener Listener to put.
     */
    protected fun <T> listenForResult(
        requestCode: Int, resultListener: (data: T) -> Unit
    ) {
        // Unlike navigateForResult, this only registers; the caller starts the navigation with the
        // same requestCode.
        pendingRequestCodes.add(requestCode)
        appRouter.addResultListener(
            requestCode,
            (
                    data@{ data: Any ->
                        pendingRequestCodes.remove(requestCode)
                        appRouter.removeResultListener(requestCode)
                        resultListener(data as T)
                    })
        )
    }

    /**
     * Go back navigation for the mobile router.
     */
    open fun goBack() {
        appRouter.goBack()
    }

    fun Disposable.addToDisposables(): Disposable {
        disposables.add(this)
        return this
    }

    /**
     * Subclasses that override this skip the recording unless they call super.
     */
    open fun onError(it: Throwable) {
        crashlytics.logError(it)
    }
}
