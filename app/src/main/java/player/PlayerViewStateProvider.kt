/*
 * Each getViewState call returns a new anonymous MvpViewState that adds no commands, so there is
 * nothing to record or replay.
 */
package player

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/** PlayerPresenter's view state for MoxyReflector: the player screen has no view commands. */
class PlayerViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = object : MvpViewState<MvpView>(), MvpView {}
}
