package app.model

import com.dravera.dailypower.presentation.model.PlanModel

/**
 * description is a plain parameter and is not stored. isSelected is the only mutable field.
 */
class CourseModel(
    val id: Int,
    val index: Int,
    val name: String,
    val isFree: Boolean,
    var isSelected: Boolean,
    val isLocked: Boolean,
    val videoModel: VideoModel,
    description: String,
    val listPlanModel: List<PlanModel>,
)
