/*
 * Wraps a day-of-week entity with a mutable checked flag and maps each day to its full and short
 * label string resources.
 */
package app.model

import androidx.annotation.StringRes
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.dravera.next.R

/**
 * As a data class, isChecked takes part in equals and hashCode, so toggling it changes equality
 * and the hash of a model already stored in a set or map key.
 */
data class DayOfWeekModel(val entity: DayOfWeekEntity, var isChecked: Boolean = false) {

    /**
     * The label is computed on each read from entity, not stored, so it always matches the wrapped
     * day.
     */
    val titleRes: Int
        @StringRes
        get() {
            // With no else branch, the when maps each entity value; a new value needs a case here
            // and in shortTitleRes before this compiles.
            return when (entity) {
                DayOfWeekEntity.MONDAY -> R.string.label_monday
                DayOfWeekEntity.TUESDAY -> R.string.label_tuesday
                DayOfWeekEntity.WEDNESDAY -> R.string.label_wednesday
                DayOfWeekEntity.THURSDAY -> R.string.label_thursday
                DayOfWeekEntity.FRIDAY -> R.string.label_friday
                DayOfWeekEntity.SATURDAY -> R.string.label_saturday
                DayOfWeekEntity.SUNDAY -> R.string.label_sunday
            }
        }

    val shortTitleRes: Int
        @StringRes
        get() {
            return when (entity) {
                DayOfWeekEntity.MONDAY -> R.string.label_monday_short
                DayOfWeekEntity.TUESDAY -> R.string.label_tuesday_short
                DayOfWeekEntity.WEDNESDAY -> R.string.label_wednesday_short
                DayOfWeekEntity.THURSDAY -> R.string.label_thursday_short
                DayOfWeekEntity.FRIDAY -> R.string.label_friday_short
                DayOfWeekEntity.SATURDAY -> R.string.label_saturday_short
                DayOfWeekEntity.SUNDAY -> R.string.label_sunday_short
            }
        }
}
