/*
 * Turns a CourseData bundle into one CourseModel per course, in the order of the course list. For
 * each course it picks the free or paid progress list, finds that course's plan availability
 * entries, and maps each plan through the injected PlanModelMapper before sorting the plans by
 * order. Plans with no availability entry get a default one. The subscription flag reaches the
 * models in two forms: unchanged on the course, and widened to include free courses on its plans.
 */
package app.mapper

import app.mapping.Mapper
import app.model.CourseModel
import app.model.VideoModel
import com.dravera.dailypower.domain.entity.progress.CourseProgressEntity
import com.dravera.dailypower.domain.entity.progress.PlanAvailabilityEntity
import com.dravera.dailypower.domain.entity.workout.CourseEntity
import com.dravera.dailypower.domain.entity.workout.PlanEntity
import com.dravera.dailypower.presentation.model.PlanModel

class CourseDataTransformer (
    planTransformer: PlanModelMapper
): Mapper<CourseData, List<CourseModel>> {

    private val planTransformer = planTransformer

    /**
     * Returns the first entry whose workoutPlanId matches the plan. When there is none, it builds
     * an entry that is neither completed nor available, so a plan with no progress shows as
     * closed.
     */
    private fun findPlanAvailability(
        plan: PlanEntity,
        planCompletions: List<PlanAvailabilityEntity>
    ): PlanAvailabilityEntity {
        return planCompletions.firstOrNull { planCompletion ->
            planCompletion.workoutPlanId == plan.id
        } ?: PlanAvailabilityEntity(
            workoutPlanId = plan.id,
            isCompleted = false,
            isAvailable = false
        )
    }

    /**
     * Returns the plans list of the first progress entry for this course. A course with no entry
     * gets an empty list, so every one of its plans falls back to the default availability.
     */
    private fun findPlanAvailabilities(
        progress: List<CourseProgressEntity>,
        course: CourseEntity
    ): List<PlanAvailabilityEntity> {
        return progress.firstOrNull {
            it.workoutCourseId == course.id
        }?.plans ?: emptyList()
    }

    /**
     * sortedWith is a stable sort, so plans with equal order keep the order they had in the
     * course's plan list.
     */
    private fun transformPlans(
        plans: List<PlanEntity>,
        planAvailabilities: List<PlanAvailabilityEntity>,
        exists: Boolean
    ): List<PlanModel> {
        return plans.map { plan ->
            val availabilities = findPlanAvailability(plan, planAvailabilities)
            planTransformer(InputData(plan, availabilities, exists))
        }
            .sortedWith(PlanComparator())
    }

    private class PlanComparator : Comparator<PlanModel>{
        override fun compare(o1: PlanModel, o2: PlanModel): Int {
            return compareValues(o1.order, o2.order)
        }
    }

    /**
     * isSelected is true only where the position matches data.courseIndex. For example, an index
     * of 2 selects only the third course, and an index outside the list selects none.
     */
    override fun invoke(data: CourseData): List<CourseModel> {
        val courses = data.courses
        val progress = data.progress
        val exists = data.subscriptionExist
        val index = data.courseIndex
        return courses.mapIndexed { courseIndex, course ->
            val freeProgress = if (course.isFree) {
                progress.freeProgress
            } else progress.paidProgress
            val planAvailabilities = findPlanAvailabilities(freeProgress, course)
            // isExists carries the raw subscription flag. The plans get exists || isFree, so a
            // free course's plans are mapped as if a subscription existed even when none does.
            CourseModel(
                id = course.id,
                index = courseIndex,
                name = course.name,
                isFree = course.isFree,
                isSelected = index == courseIndex,
                isExists = exists,
                video = VideoModel(
                    title = course.name,
                    description = course.subName.orEmpty(),
                    image = course.image.orEmpty(),
                    videoUrl = course.video.orEmpty(),
                ),
                description = course.description ?: "",
                plans = transformPlans(
                    plans = course.plans,
                    planAvailabilities = planAvailabilities,
                    exists = exists || course.isFree
                )
            )
        }
    }
}
