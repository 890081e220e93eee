/*
 * Connects CoursesFragment's presenter field to InjectedPresenterBinder, so Moxy binds the
 * CoursesPresenter that was injected there.
 */
package app.courses

import app.base.InjectedPresenterBinder

/** CoursesFragment's presenter binder for MoxyReflector. */
class CoursesFragmentPresenterBinder :
    InjectedPresenterBinder<CoursesFragment, CoursesPresenter>(CoursesPresenter::class.java) {

    override fun getPresenter(target: CoursesFragment) = target.presenter

    override fun setPresenter(target: CoursesFragment, presenter: CoursesPresenter) {
        target.presenter = presenter
    }
}
