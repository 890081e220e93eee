/*
 * Formats picker values with Int.toString, so 12 shows as 12 and a negative value keeps its minus
 * sign.
 */
package app.exerciseset

import android.widget.NumberPicker

/**
 * Shows each repetition-count picker value as the plain number.
 */
class RepCountFormatter : NumberPicker.Formatter {
    override fun format(value: Int): String = value.toString()
}
