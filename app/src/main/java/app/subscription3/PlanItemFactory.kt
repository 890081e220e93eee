/*
 * Item factory for PlanModel rows, view type 12. createHolder builds a PlanHolder in code from the
 * parent's context and passes the image loader and both click callbacks through unchanged.
 */
package app.subscription3

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.image.ImageLoader
import com.dravera.dailypower.presentation.model.PlanModel

/** A plan row of a course: tapping it opens the plan's calendar, "more info" its details. */
class PlanItemFactory(
    private val imageLoader: ImageLoader,
    private val onMoreInfoClick: (PlanModel) -> Unit,
    private val onPlanClick: (PlanModel) -> Unit
) : ItemFactory<PlanModel>(12, PlanModel::class.java) {

    override fun createHolder(parent: ViewGroup) =
        PlanHolder(parent.context, imageLoader, onMoreInfoClick, onPlanClick)
}
