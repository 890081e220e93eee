/*
 * Routes the welcome screen: next and back both replace it with the main destination, and
 * full-screen playback opens the video destination.
 */
package welcome

import app.base.RoutedPresenter
import app.crash.CrashReporter
import app.model.PlayerInfoModel
import app.navigation.Destination
import app.navigation.Navigator
import player.PlayerPresenter

class WelcomePresenter(
    private val router: Navigator,
    crashlytics: CrashReporter
) : RoutedPresenter<WelcomeView>(
    router,
    crashlytics
) {

    fun startPlayback(playerInfoModel: PlayerInfoModel) {
        // Registered before forwarding so the returned playback state reaches the view's
        // showPlayer.
        listenForResult<PlayerInfoModel>(PlayerPresenter.requestCode) {
            viewState.showPlayer(it)
        }

        router.forward(Destination.Video(playerInfoModel))
    }

    fun navigateToNext() {
        router.replace(Destination.Main)
    }

    fun navigateBack() {
        router.replace(Destination.Main)
    }

}
