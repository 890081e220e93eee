package app.model

import com.dravera.dailypower.presentation.model.PlanModel

/**
 * A course as its tab shows it. isExists is whether the user has a subscription (a free course's
 * plans are mapped as available regardless). isSelected is the only mutable field.
 */
class CourseModel(
    val id: Int,
    val index: Int,
    val name: String,
    val isFree: Boolean,
    var isSelected: Boolean,
    val isExists: Boolean,
    val video: VideoModel,
    val description: String,
    val plans: List<PlanModel>,
)
