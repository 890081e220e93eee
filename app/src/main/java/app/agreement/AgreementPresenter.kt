package app.agreement

import android.webkit.WebResourceError
import app.crash.CrashReporter
import app.base.RoutedPresenter
import app.navigation.Navigator

class AgreementPresenter(
    router: Navigator,
    crashlytics: CrashReporter
) : RoutedPresenter<PageView>(router, crashlytics) {

    fun reloadPage() {
        viewState.loadPage()
    }

    fun onPageLoaded() {
        viewState.stop()
    }

    fun onPageStarted() {
        viewState.start()
    }

    fun onPageError(error: WebResourceError) {
        // Retry reloads the same url through the view.
        viewState.setCallback { viewState.loadPage() }
    }
}
