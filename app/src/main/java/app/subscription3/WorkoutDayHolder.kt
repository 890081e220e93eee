/*
 * Shows one workout day: the highlight through the view's selected state, a completed or locked
 * icon by status, and the default and custom names. The click listener is attached once in init
 * and reports whichever day was bound last, so bind must run before any tap.
 */
package app.subscription3

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.base.BaseViewHolder
import com.dravera.next.R.id as ViewIds
import app.util2.setVisible
import com.dravera.dailypower.presentation.model.WorkoutDay

class WorkoutDayHolder(
    itemView: View,
    private val listener: (WorkoutDay) -> Unit,
) : BaseViewHolder<WorkoutDay>(itemView) {

    /**
     * Set by bind; a tap before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var workoutDay: WorkoutDay

    init {
        with(itemView) {
            setOnClickListener {
                listener(workoutDay)
            }
        }
    }

    override fun bind(model: WorkoutDay) {
        workoutDay = model
        with(itemView) {
            // The selected state lets state-list drawables on the row mark the highlighted day.
            isSelected = model.isHighlighted

            // Each icon's visibility follows only its own status, so a status that is neither
            // Completed nor Locked gives neither icon a true flag.
            findViewById<AppCompatImageView>(ViewIds.ivCompleted).setVisible(model.status == WorkoutDay.WorkoutStatus.Completed)
            findViewById<AppCompatImageView>(ViewIds.ivLocked).setVisible(model.status == WorkoutDay.WorkoutStatus.Locked)

            findViewById<TextView>(ViewIds.workoutDefaultName).text = model.defaultName
            findViewById<TextView>(ViewIds.workoutName).text = model.name
        }
    }
}
