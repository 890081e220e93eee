/*
 * Shows a plan's descriptions as a RecyclerView list with one PlanDescriptionHolder row per
 * description. Only the first row also gets the plan's video and preview URLs. Every row shares
 * the given PlayerService and full-screen callback.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.PlayerService
import app.model.PlayerInfoModel
import app.subscription3.PlanDescriptionHolder
import app.util2.inflate2
import com.dravera.dailypower.domain.entity.workout.PlanDescription
import com.dravera.dailypower.presentation.model.PlanModel
import com.dravera.next.R

class PlanDetailsAdapter(
    private val planModel: PlanModel,
    private val playerService: PlayerService,
    private val onFullScreenClick: (videoModel: PlayerInfoModel) -> Unit
) : RecyclerView.Adapter<PlanDescriptionHolder>() {

    override fun getItemCount(): Int {
        // Never less than one, so a plan with 0 descriptions still gives 1 row, and 3 descriptions
        // give 3.
        return planModel.descriptions.size.coerceAtLeast(MIN_LIST_SIZE)
    }

    override fun onBindViewHolder(holder: PlanDescriptionHolder, position: Int) {
        if (position == 0) {
            // firstOrNull lets row 0 bind a null description when the list is empty, which is the
            // case the one-row minimum creates.
            val firstPlanDescription: PlanDescription? = planModel.descriptions.firstOrNull()
            holder.bindPlan(firstPlanDescription, planModel.videoUrl, planModel.previewUrl)
        } else {
            // Only reached for position 1 or higher. Those rows exist only when descriptions has
            // at least two entries, so the index stays in range.
            holder.bindPlan(planModel.descriptions[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanDescriptionHolder {
        return PlanDescriptionHolder(parent.inflate2(R.layout.item_course_details), playerService, onFullScreenClick)
    }

    companion object {
        private const val MIN_LIST_SIZE = 1
    }
}
