package app.mapper

import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity
import com.dravera.dailypower.domain.entity.progress.TrainingProgressEntity
import com.dravera.dailypower.presentation.model.ExerciseSetModel

class ExerciseSetTransformer {

    private fun isTrainingCompleted(
        trainingId: Int,
        progresses: List<TrainingProgressEntity>
    ): Boolean {
        // A training with no progress entry counts as not completed.
        return progresses.firstOrNull { progress ->
            progress.trainingId == trainingId
        }?.isCompleted ?: false
    }

    fun toExerciseSets(
        entity1: DetailedTrainingCategoryProgressEntity,
        entity2: TrainingProgressEntity,
        withWeight: Boolean
    ): List<ExerciseSetModel> {
        // Completion is looked up in entity1 by entity2's trainingId rather than read from
        // entity2. Every set shares this one result, so a training's sets are all completed or all
        // editable.
        val isCompleted = isTrainingCompleted(
            trainingId = entity2.trainingId,
            progresses = entity1.trainings
        )
        // setIndex is the position in entity2.sets and can differ from set.sequence.
        return entity2.sets.mapIndexed { index, set ->
            ExerciseSetModel(
                setNumber = set.sequence,
                targetReps = set.previous,
                trainingId = entity2.trainingId,
                setIndex = index,
                isWeighted = withWeight,
                targetWeight = set.previousWeight,
                weight = set.currentWeight,
                repeatCount = set.current,
                isCompleted = isCompleted,
                isEditable = !isCompleted
            )
        }
    }
}
