/*
 * Chooses the first screen from the login check. A logged-in user is sent to the main screen, and
 * anyone else sees the entry messages loaded through EnterInteractor. Login and registration are
 * opened from here with forward.
 */
package app.enter

import app.base.RoutedPresenter
import app.crash.CrashReporter
import app.di3.TokenCheckUseCase
import app.navigation.Destination
import app.navigation.Navigator
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class EnterPresenter(
    private val router: Navigator,
    private val crashlytics: CrashReporter,
    private val initializerInteractor: TokenCheckUseCase,
    private val enterInteractor: EnterInteractor
) : RoutedPresenter<EnterMessagesView>(router, crashlytics) {

    /**
     * В зависимости от результата инициализации открывает следующий экран или показывает сообщения.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun navigate(isLoggedIn: Boolean) {
        when {
            isLoggedIn -> router.replace(Destination.Main)
            else -> {
                // Messages are read only on the not-logged-in branch, so the store is never read
                // when the main screen is opened.
                viewState.showEnterMessages(enterInteractor.loadMessages())
            }
        }
    }

    fun observeInitialization() {
        // Errors from the login check go to onError, and the subscription is added to the
        // presenter's disposables.
        initializerInteractor.isLoggedIn()
            .subscribe({ isLoggedIn ->
                navigate(isLoggedIn)
            }, ::onError).addToDisposables()
    }

    fun openLogin() {
        router.forward(Destination.Login())
    }

    fun openRegistration() {
        router.forward(Destination.Registration())
    }
}
