/*
 * Connects ExerciseSetDialog to its ExerciseSetPresenter by reading and writing the dialog's
 * presenter property. The presenter class passed to InjectedPresenterBinder fixes which presenter
 * type it binds.
 */
package app.exerciseset

import app.base.InjectedPresenterBinder

/** ExerciseSetDialog's presenter binder for MoxyReflector. */
class ExerciseSetDialogPresenterBinder :
    InjectedPresenterBinder<ExerciseSetDialog, ExerciseSetPresenter>(ExerciseSetPresenter::class.java) {

    override fun getPresenter(target: ExerciseSetDialog) = target.presenter

    override fun setPresenter(target: ExerciseSetDialog, presenter: ExerciseSetPresenter) {
        target.presenter = presenter
    }
}
