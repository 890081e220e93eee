/*
 * A training's id, name, image and video links, completion flag and category type.
 */
package app.model

import com.dravera.dailypower.domain.entity.workout.TrainingCategoryType

class TrainingModel2(
    val id: Int,
    val name: String,
    val image: String,
    val video: String,
    val isCompleted: Boolean,
    val type: TrainingCategoryType,
)
