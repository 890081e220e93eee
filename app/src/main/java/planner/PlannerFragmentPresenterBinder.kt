/*
 * Gives the InjectedPresenterBinder base read and write access to PlannerFragment.presenter and
 * passes PlannerPresenter's class to it; no presenter is created here.
 */
package planner

import app.base.InjectedPresenterBinder
import app.planner2.PlannerFragment

/** PlannerFragment's presenter binder for MoxyReflector. */
class PlannerFragmentPresenterBinder :
    InjectedPresenterBinder<PlannerFragment, PlannerPresenter>(PlannerPresenter::class.java) {

    override fun getPresenter(target: PlannerFragment) = target.presenter

    override fun setPresenter(target: PlannerFragment, presenter: PlannerPresenter) {
        target.presenter = presenter
    }
}
