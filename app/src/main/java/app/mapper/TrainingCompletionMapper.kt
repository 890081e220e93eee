/*
 * Converts a TrainingModel back into a TrainingCompletionEntity holding one SetCompletionEntity
 * per exercise set.
 */
package app.mapper

import app.mapping.Mapper
import com.dravera.dailypower.domain.entity.workout.SetCompletionEntity
import com.dravera.dailypower.domain.entity.workout.TrainingCompletionEntity
import com.dravera.dailypower.presentation.model.TrainingModel

class TrainingCompletionMapper : Mapper<TrainingModel, TrainingCompletionEntity> {
    override fun invoke(entity: TrainingModel): TrainingCompletionEntity {
        // Keeps the list's order and copies set number, reps, weight, rep time and project; the
        // model's other set fields are not carried over.
        val exerciseSets = entity.exerciseSets.map {
            SetCompletionEntity(
                it.setNumber,
                it.repeatCount,
                it.weight,
                it.repTime,
                it.project
            )
        }
        return TrainingCompletionEntity(exerciseSets)
    }
}
