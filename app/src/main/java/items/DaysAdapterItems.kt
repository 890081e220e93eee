/*
 * Registers WorkoutDay items as view type 1. Each holder inflates the day layout and receives
 * onDaySelected, which takes the WorkoutDay.
 */
package items

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.subscription3.WorkoutDayHolder
import com.dravera.dailypower.presentation.model.WorkoutDay
import com.dravera.next.R

/** A day of the calendar's day strip. */
class DaysAdapterItems(private val onDaySelected: (WorkoutDay) -> Unit) :
    ItemFactory<WorkoutDay>(1, WorkoutDay::class.java) {

    override fun createHolder(parent: ViewGroup) =
        WorkoutDayHolder(inflate(parent, R.layout.item_workout_day), onDaySelected)
}
