/*
 * When the view first attaches, this listens for a CourseModel result under the subscription
 * request code, then opens the subscriptions screen with true.
 */
package app.subscription

import android.os.Handler
import android.os.Looper
import app.base.RoutedPresenter
import app.crash.CrashReporter
import app.navigation.Destination
import app.navigation.Navigator
import com.arellomobile.mvp.MvpView
import com.dravera.dailypower.presentation.model.CourseModel

class MarketPresenter(
    private val router: Navigator,
    crashlytics: CrashReporter
) : RoutedPresenter<MvpView>(router, crashlytics) {

    //region Lifecycle
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The listener is registered first, so a result from the subscription screen resets the
        // stack to the main screen.
        listenForResult(SubscriptionPresenter.requestCode) { _: CourseModel ->
            router.newRoot(Destination.Main)
        }
        // Posting to the main looper defers the navigation until after onFirstViewAttach has
        // returned.
        Handler(Looper.getMainLooper()).post { router.overTo(Destination.Subscriptions(true)) }
    }
    //endregion
}
