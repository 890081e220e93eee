/*
 * Builds a PlanModel from an InputData by copying the plan's fields and adding the subscription
 * flag and the completed and available flags from the availability entity. The descriptions list
 * comes from buildDescriptions, so the model never gets an empty list.
 */
package app.mapper

import app.mapping.Mapper
import com.dravera.dailypower.domain.entity.workout.PlanDescription
import com.dravera.dailypower.domain.entity.workout.PlanEntity
import com.dravera.dailypower.presentation.model.PlanModel

class PlanModelMapper:Mapper<InputData, PlanModel> {
    // Falls back to a single description built from the plan itself
    private fun buildDescriptions(entity: PlanEntity): List<PlanDescription> {
        // A plan with no extra descriptions yields one entry: an empty string first, then the
        // plan's description and image.
        return entity.extraDescriptions.takeIf { it.isNotEmpty() }
            ?: listOf(PlanDescription("", entity.description, entity.image))
    }

    override fun invoke(entity: InputData): PlanModel {
        val descriptions = buildDescriptions(entity.plan)

        return PlanModel(
            entity.plan.id,
            entity.plan.name,
            entity.plan.sort,
            entity.plan.image,
            entity.plan.description.orEmpty(),
            entity.plan.video,
            entity.plan.videoPreview,
            descriptions,
            entity.subscriptionExist,
            entity.availablePlan.isCompleted,
            entity.availablePlan.isAvailable
        )
    }
}
