/*
 * Makes TrainingStatsHolder instances for TrainingModel rows of view type 3, each inflating
 * item_training_stats and taking no callback.
 */
package subscriptions

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.subscription3.TrainingStatsHolder
import com.dravera.dailypower.presentation.model.TrainingModel
import com.dravera.next.R

/** The training's figures: sets, repetitions and rest between sets. */
class RestProgressSubscription : ItemFactory<TrainingModel>(3, TrainingModel::class.java) {

    override fun createHolder(parent: ViewGroup) = TrainingStatsHolder(inflate(parent, R.layout.item_training_stats))
}
