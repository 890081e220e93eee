/*
 * Gives InjectedPresenterBinder get and set access to WorkoutDetailsFragment's presenter property,
 * fixed to the PlanPresenter class passed to the superclass constructor.
 */
package app.plan

import app.base.InjectedPresenterBinder

/** WorkoutDetailsFragment's presenter binder for MoxyReflector. */
class WorkoutDetailsFragmentPresenterBinder :
    InjectedPresenterBinder<WorkoutDetailsFragment, PlanPresenter>(PlanPresenter::class.java) {

    override fun getPresenter(target: WorkoutDetailsFragment) = target.presenter

    override fun setPresenter(target: WorkoutDetailsFragment, presenter: PlanPresenter) {
        target.presenter = presenter
    }
}
