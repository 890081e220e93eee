/*
 * Builds a TrainingModel for one training from its category progress and the training entity.
 * invoke looks up completion first. buildExerciseSets then gets sets from ExerciseSetTransformer,
 * pads them with fillMissingSets up to setsCount and sorts them by set number. Null counts and
 * flags default to 0 or false, and the level label is a formatted string resource from the
 * Context.
 */
package app.mapper

import android.content.Context
import app.mapping.TwoArgMapper
import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity
import com.dravera.dailypower.domain.entity.workout.TrainingEntity
import com.dravera.dailypower.presentation.model.ExerciseSetModel
import com.dravera.dailypower.presentation.model.TrainingModel
import com.dravera.next.R

class TrainingModelMapper(
    private val context: Context,
    private val exerciseSetTransformer: ExerciseSetTransformer
) : TwoArgMapper<DetailedTrainingCategoryProgressEntity, TrainingEntity, TrainingModel> {

    /**
     * Orders sets by ascending setNumber; sorting is needed because padding appends new sets at
     * the end of the list.
     */
    class SetNumberComparator : Comparator<ExerciseSetModel> {
        override fun compare(o1: ExerciseSetModel, o2: ExerciseSetModel): Int {
            return compareValues(o1.setNumber, o2.setNumber)
        }
    }

    /**
     * False when the progress has no entry for this training.
     */
    private fun isTrainingCompleted(trainingId: Int, progress: DetailedTrainingCategoryProgressEntity): Boolean {
        return progress.trainings.find { it.trainingId == trainingId }?.isCompleted ?: false
    }

    // Adds an empty set for every set number that has no progress yet
    private fun fillMissingSets(
        isCompleted: Boolean,
        trainingId: Int,
        setsCount: Int,
        exerciseSets: MutableList<ExerciseSetModel>
    ): List<ExerciseSetModel> {
        (0 until setsCount).forEach {
            // Set numbers run from 0 to setsCount - 1, so a zero or negative count adds nothing.
            val existSet = exerciseSets.find { ex -> ex.setNumber == it }

            if (existSet == null) {
                // The set number fills both the first and fourth arguments, the ninth takes
                // isCompleted and the tenth its negation. For example, setsCount 3 with sets 0 and
                // 2 present adds only set 1.
                exerciseSets.add(
                    ExerciseSetModel(
                        it,
                        0,
                        trainingId,
                        it,
                        false,
                        0,
                        0,
                        0,
                        isCompleted,
                        !isCompleted
                    )
                )
            }
        }
        return exerciseSets
    }

    private fun buildExerciseSets(
        progress: DetailedTrainingCategoryProgressEntity,
        trainingEntity: TrainingEntity,
        isCompleted: Boolean
    ): List<ExerciseSetModel> {
        val trainingPair = progress.trainings.find { it.trainingId == trainingEntity.id }
        // A training with no progress entry gets no sets at all, even if setsCount is positive.
        return if (trainingPair != null) {
            val withWeight = trainingEntity.exercise.withWeight ?: false

            val sets = fillMissingSets(
                isCompleted,
                trainingEntity.id,
                trainingEntity.setsCount ?: 0,
                exerciseSetTransformer.toExerciseSets(progress, trainingPair, withWeight).toMutableList()
            )

            return sets.sortedWith(SetNumberComparator())
        } else {
            emptyList()
        }
    }

    override fun invoke(
        entity1: DetailedTrainingCategoryProgressEntity,
        entity2: TrainingEntity
    ): TrainingModel {
        // Completion is computed once and shared by the model and the padded sets.
        val isCompleted = isTrainingCompleted(entity2.id, entity1)
        val exerciseSets = buildExerciseSets(entity1, entity2, isCompleted)
        return TrainingModel(
            id = entity2.id,
            categoryId = entity1.workoutTrainingCategoryId,
            setsNumber = entity2.setsCount ?: 0,
            repsNumber = entity2.repeatsCount ?: 0,
            breakTimeSec = entity2.restTime ?: 0,
            level = context.getString(R.string.label_level_f, entity2.exercise.level),
            weightAvailable = entity2.exercise.withWeight ?: false,
            description = entity2.exercise.description.orEmpty(),
            detailedVideo = entity2.exercise.detailedVideo.orEmpty(),
            activityGif = entity2.exercise.videoPreview,
            activityVideo = entity2.exercise.video,
            exerciseName = entity2.exercise.name,
            isCompleted = isCompleted,
            exerciseSets = exerciseSets
        )
    }
}
