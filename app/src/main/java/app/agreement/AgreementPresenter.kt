/*
 * Maps page events to view commands: a load start shows progress, a finish hides it, and an error
 * shows a retry that loads again.
 */
package app.agreement

import android.webkit.WebResourceError
import app.crash.CrashReporter
import app.base.RoutedPresenter
import app.navigation.Navigator

class AgreementPresenter(
    router: Navigator,
    crashlytics: CrashReporter
) : RoutedPresenter<PageView>(router, crashlytics) {

    /**
     * The view calls this after both WebView clients are set, so the first load's events reach
     * this presenter.
     */
    fun reloadPage() {
        viewState.loadPage()
    }

    fun onPageLoaded() {
        viewState.hideProgress()
    }

    fun onPageStarted() {
        viewState.showProgress()
    }

    fun onPageError(error: WebResourceError) {
        // Retry reloads the same url through the view.
        viewState.showLoadingError { viewState.loadPage() }
    }
}
