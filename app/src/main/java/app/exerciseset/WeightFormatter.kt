/*
 * Labels each weight picker value through the exercise_set_weight string resource.
 */
package app.exerciseset

import android.content.Context
import android.widget.NumberPicker

class WeightFormatter(private val context: Context) : NumberPicker.Formatter {
    override fun format(value: Int): String {
        return context.getString(com.dravera.next.R.string.exercise_set_weight, value)
    }
}
