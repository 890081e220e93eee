/*
 * Makes holders for ExerciseSetModel rows of view type 2, each inflating item_exercise_set.
 */
package subscriptions

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.subscription3.ExerciseSetHolder
import com.dravera.dailypower.presentation.model.ExerciseSetModel
import com.dravera.next.R

/** A set of the training; tapping its mark opens the set-result sheet. */
class ExerciseSetClickSubscription(private val onChangeCompleteState: (ExerciseSetModel) -> Unit) :
    ItemFactory<ExerciseSetModel>(2, ExerciseSetModel::class.java) {

    override fun createHolder(parent: ViewGroup) =
        ExerciseSetHolder(inflate(parent, R.layout.item_exercise_set), onChangeCompleteState)
}
