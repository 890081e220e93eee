/*
 * Makes holders for TrainingHeader rows of view type 5; each holder shows a single subtitle line.
 */
package subscriptions

import android.view.ViewGroup
import android.widget.TextView
import app.adapter.ItemFactory
import app.base.BaseViewHolder
import app.model.TrainingHeader
import com.dravera.next.R

/** The header above a training's sets: repetitions, or repetitions and weight. */
class DeleteExerciseSubscription : ItemFactory<TrainingHeader>(5, TrainingHeader::class.java) {

    override fun createHolder(parent: ViewGroup): BaseViewHolder<TrainingHeader> =
        object : BaseViewHolder<TrainingHeader>(inflate(parent, R.layout.item_subtitle)) {
            override fun bind(model: TrainingHeader) {
                // The text is chosen on every bind, so a recycled holder can switch: withHeight
                // true shows the count-and-weight title and false shows the count-only one.
                itemView.findViewById<TextView>(R.id.subtitle).setText(
                    if (model.withHeight) R.string.exercise_set_title_repeat_count_and_weight
                    else R.string.exercise_set_title_repeat_count
                )
            }
        }
}
