/*
 * Combines a training category with its progress into a TrainingModel2. The id, name, image (null
 * becomes empty) and type come from the category, and the completion flag comes from the progress.
 * The fourth argument is always an empty string.
 */
package app.mapper

import app.mapping.TwoArgMapper
import app.model.TrainingModel2
import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity
import com.dravera.dailypower.domain.entity.workout.TrainingCategoryEntity

class TrainingCategoryMapper : TwoArgMapper<TrainingCategoryEntity, DetailedTrainingCategoryProgressEntity, TrainingModel2> {
    override fun invoke(
        entity1: TrainingCategoryEntity,
        entity2: DetailedTrainingCategoryProgressEntity
    ): TrainingModel2 {
        return TrainingModel2(
            entity1.id,
            entity1.name,
            entity1.image.orEmpty(),
            "",
            entity2.isCompleted,
            entity1.type
        )
    }
}
