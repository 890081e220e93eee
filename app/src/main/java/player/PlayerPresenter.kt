package player

import app.base.RoutedPresenter
import app.crash.CrashReporter
import app.model.PlayerInfoModel
import app.navigation.Navigator
import com.arellomobile.mvp.MvpView
import app.util2.RequestCodes

class PlayerPresenter(private val router: Navigator, crashlytics: CrashReporter) : RoutedPresenter<MvpView>(router, crashlytics) {
    /**
     * The result goes out under routeId, which every instance shares.
     */
    fun dispatchModel(playerInfoModel: PlayerInfoModel) = router.setResult(routeId, playerInfoModel)
    companion object { val routeId = RequestCodes.next() }
}
