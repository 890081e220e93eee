package app.mapper

import app.mapping.TwoArgMapper
import app.model.TrainingModel2
import com.dravera.dailypower.domain.entity.workout.TrainingCategoryType
import com.dravera.dailypower.domain.entity.workout.TrainingEntity

class TrainingTransformer : TwoArgMapper<TrainingEntity, Boolean, TrainingModel2> {

    override fun invoke(
        entity: TrainingEntity,
        locked: Boolean
    ): TrainingModel2 {
        // The Boolean argument (the training's completed flag) is copied unchanged. categoryType is always rest,
        // whatever the entity holds.
        return TrainingModel2(
            id = entity.id,
            image = entity.exercise.videoPreview,
            video = entity.exercise.video,
            name = entity.exercise.name,
            isCompleted = locked,
            type = TrainingCategoryType.rest
        )
    }
}
