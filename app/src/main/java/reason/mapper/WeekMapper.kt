/*
 * Maps course, plan and free-week progress responses into domain entities and replaces missing
 * values with defaults. A course maps its plans through toPlanEntity. Free-week progress is built
 * from the response's days and their trainings, with the week id supplied by the caller.
 */
package reason.mapper

import com.dravera.dailypower.data.response.workout.CourseResponse
import com.dravera.dailypower.data.response.workout.FreeWeekProgressResponse
import com.dravera.dailypower.data.response.workout.PlanResponse
import com.dravera.dailypower.domain.entity.progress.FreeProgressEntity
import com.dravera.dailypower.domain.entity.progress.TrainingProgressEntity
import com.dravera.dailypower.domain.entity.progress.WeekProgressEntity
import com.dravera.dailypower.domain.entity.workout.CourseEntity
import com.dravera.dailypower.domain.entity.workout.PlanEntity

object WeekMapper {

    /**
     * A missing sort counts as 0, a missing free flag as paid and missing lists as empty.
     */
    fun toCourseEntity(response: CourseResponse) = CourseEntity(
        id = response.id,
        name = response.name,
        subName = response.subName,
        image = response.image,
        video = response.video,
        description = response.description,
        sort = response.sort ?: 0,
        isFree = response.isFree ?: false,
        plans = response.plans.orEmpty().map { toPlanEntity(it) }
    )

    private fun toPlanEntity(response: PlanResponse) = PlanEntity(
        id = response.id,
        name = response.name,
        sort = response.sort ?: 0,
        image = response.image,
        description = response.description,
        video = response.video,
        videoPreview = response.videoPreview,
        extraDescriptions = response.extraDescriptions.orEmpty()
    )

    /**
     * The week's days become FreeProgressEntity items in server order, each keyed by its free day
     * id; a free week is always available and never marked current.
     */
    fun toWeekProgressEntity(response: FreeWeekProgressResponse, weekId: Int) = WeekProgressEntity(
        id = weekId,
        workoutWeekId = weekId,
        isCompleted = response.isCompleted ?: false,
        isCurrent = false,
        isAvailable = true,
        days = response.days.orEmpty().mapIndexed { index, day ->
            FreeProgressEntity(
                id = day.freeDayId,
                isCompleted = day.isCompleted,
                index = index,
                dayId = day.freeDayId,
                trainingsProgress = day.trainings.map {
                    // The arguments are positional: the free training id fills the first and third
                    // places, its completion flag the second, and the last list is empty.
                    TrainingProgressEntity(it.freeTrainingId, it.isCompleted, it.freeTrainingId, emptyList())
                }
            )
        }
    )
}
