package player

import com.arellomobile.mvp.DefaultViewState
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/** PlayerPresenter's view state for MoxyReflector: the player screen has no view commands. */
class PlayerViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = DefaultViewState()
}
