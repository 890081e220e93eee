/*
 * Connects MealFragment to the shared injected-binder base: the base is given the presenter class,
 * and these overrides read and write the fragment's presenter field.
 */
package meal

import app.base.InjectedPresenterBinder

/** MealFragment's presenter binder for MoxyReflector. */
class MealFragmentPresenterBinder :
    InjectedPresenterBinder<MealFragment, MealPresenter>(MealPresenter::class.java) {

    override fun getPresenter(target: MealFragment) = target.presenter

    override fun setPresenter(target: MealFragment, presenter: MealPresenter) {
        target.presenter = presenter
    }
}
