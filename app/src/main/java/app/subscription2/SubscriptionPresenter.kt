/*
 * Checks the subscription status and moves the user to a root screen, and offers shortcuts that
 * each replace the navigation root with one destination. checkSubscription discards the emitted
 * status, wraps the call in withLoading and routes to Courses on success, while failures go to
 * onError. onError sends billing errors to a screen chosen by device language. Any other error is
 * passed to errorLogger, and dismissDialog is then called with error_try_later.
 */
package app.subscription2

import app.base.RoutedPresenter
import app.crash.CrashReporter
import app.di3.SubscriptionStatusUseCase
import app.dialog.DialogView
import app.navigation.Destination
import app.navigation.Navigator
import com.dravera.dailypower.data.exception.BillingResponseError
import com.dravera.next.R
import io.reactivex.Completable
import java.util.Locale

class SubscriptionPresenter(
    router: Navigator,
    crashlytics: CrashReporter,
    subscriptionsInteractor: SubscriptionStatusUseCase,
    dialogService: DialogView,
) : RoutedPresenter<TrainingCategoryModel>(router, crashlytics) {

    private val navigator = router
    private val errorLogger = crashlytics
    private val subscriptionInteractor = subscriptionsInteractor
    private val dialogs = dialogService

    private fun routeToHome() {
        navigator.newRoot(Destination.Courses)
    }

    fun goToOptionA() = navigator.newRoot(Destination.Reason)

    fun goToOptionB() = navigator.newRoot(Destination.Missions)

    fun goToOptionC() = navigator.newRoot(Destination.Nutrition)

    fun goToOptionD() = navigator.newRoot(Destination.Profile)

    fun goToHome() = navigator.newRoot(Destination.Courses)

    /**
     * Progress starts on subscription, and doFinally ends it after completion, error or disposal.
     */
    private fun Completable.withLoading(): Completable = this
        .doOnSubscribe { showProgress() }
        .doFinally { hideProgress() }
        .doOnError { hideProgressOnError(it) }

    // Presenter control
    private fun showProgress() = i().o()

    private fun hideProgress() = i().r()

    private fun hideProgressOnError(error: Throwable) = i().r()

    override fun onError(error: Throwable) {
        if (error is BillingResponseError) {
            // Only the device language decides the destination: "en" leads to Courses, and any
            // other language, such as "de", leads to Reason.
            val destination = if (Locale.getDefault().language != "en") {
                Destination.Reason
            } else {
                Destination.Courses
            }

            navigator.newRoot(destination)
        } else {
            errorLogger.a(error)
            dialogs.dismissDialog(R.string.error_try_later)
        }
    }

    fun checkSubscription() {
        // Any successful emission leads to routeToHome, since ignoreElement keeps only completion
        // or failure.
        val disposable = subscriptionInteractor
            .observeSubscriptionStatus()
            .ignoreElement()
            .withLoading()
            .subscribe({ routeToHome() }, this::onError)
        addToDisposables(disposable)
    }
}
