/*
 * Returns the fullscreen player's updated playback model to the previous screen as a navigation
 * result, under a request code shared by every instance.
 */
package player

import app.base.RoutedPresenter
import app.crash.CrashReporter
import app.model.PlayerInfoModel
import app.navigation.Navigator
import com.arellomobile.mvp.MvpView
import app.util2.RequestCodes

class PlayerPresenter(private val router: Navigator, crashlytics: CrashReporter) : RoutedPresenter<MvpView>(router, crashlytics) {
    /**
     * The result goes out under requestCode, which every instance shares.
     */
    fun dispatchModel(playerInfoModel: PlayerInfoModel) = router.setResult(requestCode, playerInfoModel)
    /**
     * Evaluated once when the companion object initializes, so the code stays fixed for the rest
     * of the process.
     */
    companion object { val requestCode = RequestCodes.next() }
}
