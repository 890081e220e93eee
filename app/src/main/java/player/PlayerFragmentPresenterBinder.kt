/*
 * Gives the InjectedPresenterBinder base read and write access to PlayerFragment.presenter and
 * passes PlayerPresenter's class to it.
 */
package player

import app.base.InjectedPresenterBinder

/** PlayerFragment's presenter binder for MoxyReflector. */
class PlayerFragmentPresenterBinder :
    InjectedPresenterBinder<PlayerFragment, PlayerPresenter>(PlayerPresenter::class.java) {

    override fun getPresenter(target: PlayerFragment) = target.presenter

    override fun setPresenter(target: PlayerFragment, presenter: PlayerPresenter) {
        target.presenter = presenter
    }
}
