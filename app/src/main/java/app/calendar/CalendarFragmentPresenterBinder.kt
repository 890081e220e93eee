/*
 * Connects CalendarFragment's presenter field to InjectedPresenterBinder, which reads the injected
 * WorkoutCalendarPresenter from it and writes the bound one back.
 */
package app.calendar

import app.base.InjectedPresenterBinder

/** CalendarFragment's presenter binder for MoxyReflector. */
class CalendarFragmentPresenterBinder :
    InjectedPresenterBinder<CalendarFragment, WorkoutCalendarPresenter>(WorkoutCalendarPresenter::class.java) {

    override fun getPresenter(target: CalendarFragment) = target.presenter

    override fun setPresenter(target: CalendarFragment, presenter: WorkoutCalendarPresenter) {
        target.presenter = presenter
    }
}
