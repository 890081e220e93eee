/*
 * Shows three training figures in three stat slots: sets, repetitions and break seconds, each as
 * its plain toString value.
 */
package app.subscription3

import android.view.View
import android.widget.TextView
import app.base.BaseViewHolder
import com.dravera.next.R.id as ViewIds
import com.dravera.dailypower.presentation.model.TrainingModel

class TrainingStatsHolder(itemView: View) : BaseViewHolder<TrainingModel>(itemView) {

    override fun bind(model: TrainingModel) {
        with(itemView) {
            findViewById<TextView>(ViewIds.statFirst).text = model.setsNumber.toString()
            findViewById<TextView>(ViewIds.statSecond).text = model.repsNumber.toString()
            // The break time is shown in raw seconds with no unit conversion; for example, 90 is
            // shown as "90".
            findViewById<TextView>(ViewIds.statThird).text = model.breakTimeSec.toString()
        }
    }
}
