/*
 * Shows one exercise set row with a target text, a completed text and a completion icon. Each text
 * reads "weight / reps" for weighted sets and only the rep count otherwise. bind stores the model
 * so that the icon's click handler, attached once in init, reports whichever set is bound now.
 * bind must therefore run before any tap. The weight formatter is built from the view's context
 * the first time a weighted set is formatted.
 */
package app.subscription3

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.base.BaseViewHolder
import app.exerciseset.WeightFormatter
import com.dravera.next.R.id as ViewIds
import com.dravera.dailypower.presentation.model.ExerciseSetModel
import com.dravera.next.R

class ExerciseSetHolder(
    itemView: View,
    private val onChangeCompleteState: (ExerciseSetModel) -> Unit
) : BaseViewHolder<ExerciseSetModel>(itemView) {

    /**
     * Set by bind, so a tap on the icon before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var exerciseSetModel: ExerciseSetModel
    private val formatterLazy = lazy { WeightFormatter(itemView.context) }

    init {
        itemView.findViewById<AppCompatImageView>(ViewIds.completeIcon).setOnClickListener {
            onChangeCompleteState(exerciseSetModel)
        }
    }

    private fun formatCompletedSets(model: ExerciseSetModel): String =
        if (model.isWeighted) {
            formatSetPair(model.weight, model.repeatCount)
        } else {
            model.repeatCount.toString()
        }

    private fun formatTargetSets(model: ExerciseSetModel): String =
        if (model.isWeighted) {
            formatSetPair(model.targetWeight, model.targetReps)
        } else {
            model.targetReps.toString()
        }

    /**
     * Only the weight goes through the formatter; for example 10 reps gives "<formatted weight> /
     * 10".
     */
    private fun formatSetPair(weight: Int, reps: Int): String = getNumberFormatter().format(weight) + " / " + reps

    private fun getNumberFormatter(): WeightFormatter = formatterLazy.value

    override fun bind(model: ExerciseSetModel) {
        exerciseSetModel = model
        with(itemView) {
            findViewById<TextView>(ViewIds.targetText).text = formatTargetSets(model)
            findViewById<TextView>(ViewIds.completedText).text = formatCompletedSets(model)

            // The icon drawable shows the completion state; a tap only reports the current model
            // and does not change the icon by itself.
            val checkboxRes = if (model.isCompleted) {
                R.drawable.rounded_checkbox_checked
            } else {
                R.drawable.rounded_checkbox_unchecked
            }

            findViewById<AppCompatImageView>(ViewIds.completeIcon).apply {
                setImageResource(checkboxRes)
                // A disabled view does not perform clicks, so sets that cannot be edited never
                // reach onChangeCompleteState.
                isEnabled = model.isEditable
            }
        }
    }
}
