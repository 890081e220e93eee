/*
 * Maps free-plan responses into the same workout entities that paid plans use. A week maps each of
 * its days, and each day becomes one category that holds its trainings. Fields the free responses
 * do not fill are set to null, and plan progress starts with no weeks.
 */
package reason.mapper

import com.dravera.dailypower.data.response.workout.FreeDayResponse
import com.dravera.dailypower.data.response.workout.FreePlanProgressResponse
import com.dravera.dailypower.data.response.workout.FreeWeekResponse
import com.dravera.dailypower.data.response.workout.TrainingResponse
import com.dravera.dailypower.domain.entity.progress.PlanProgressEntity
import com.dravera.dailypower.domain.entity.workout.DayEntity
import com.dravera.dailypower.domain.entity.workout.ExerciseEntity
import com.dravera.dailypower.domain.entity.workout.TrainingCategoryEntity
import com.dravera.dailypower.domain.entity.workout.TrainingCategoryType
import com.dravera.dailypower.domain.entity.workout.TrainingEntity
import com.dravera.dailypower.domain.entity.workout.WeekEntity

object PlanMapper {

    fun toWeekEntity(response: FreeWeekResponse) = WeekEntity(
        id = response.id,
        name = response.name,
        days = response.days.map { toDayEntity(it) }
    )

    /**
     * A free day has no categories of its own: its trainings are held by one category named after
     * the day, a rest category when the day has none.
     */
    private fun toDayEntity(day: FreeDayResponse) = DayEntity(
        id = day.id,
        index = day.index,
        nameDefault = day.name,
        name = day.name,
        warmUp = null,
        videoIntro = null,
        videoIntroImage = null,
        trainingCategories = listOf(
            TrainingCategoryEntity(
                id = day.id ?: day.index,
                name = day.name,
                image = null,
                type = if (day.trainings.isEmpty()) TrainingCategoryType.rest else TrainingCategoryType.exercise,
                trainings = day.trainings.map { toTrainingEntity(it) }
            )
        )
    )

    private fun toTrainingEntity(training: TrainingResponse) = TrainingEntity(
        id = training.id,
        exercise = ExerciseEntity(
            name = training.exercise.name,
            videoPreview = training.exercise.videoPreview.orEmpty(),
            video = training.exercise.video.orEmpty(),
            withWeight = null,
            level = null,
            description = null,
            detailedVideo = null
        ),
        setsCount = null,
        repeatsCount = null,
        restTime = null
    )

    /**
     * Free plan progress carries no weeks; those come one by one from the free week progress.
     */
    fun toPlanProgressEntity(response: FreePlanProgressResponse, planId: Int) = PlanProgressEntity(
        id = response.freePlanId ?: planId,
        workoutPlanId = planId,
        isCompleted = response.isCompleted ?: false,
        weeks = emptyList()
    )
}
