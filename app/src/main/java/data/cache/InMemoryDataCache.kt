/*
 * Keeps domain entities in process memory behind the DatabaseService interface, wrapping each
 * write in a Completable and each read in a Maybe. Single values sit in nullable fields and keyed
 * items in hash maps, most of them with string keys built by joinIds, with course-scoped and free
 * variants of plans and progress kept apart. A restore completes empty when the matching save
 * never ran or the value was cleared.
 */
package data.cache

import com.dravera.dailypower.domain.entity.nutrition.RationEntity
import com.dravera.dailypower.domain.entity.planner.MissionEntity
import com.dravera.dailypower.domain.entity.planner.TaskEntity
import com.dravera.dailypower.domain.entity.profile.ProfileEntity
import com.dravera.dailypower.domain.entity.progress.CourseProgressEntity
import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity
import com.dravera.dailypower.domain.entity.progress.PlanProgressEntity
import com.dravera.dailypower.domain.entity.progress.WeekProgressEntity
import com.dravera.dailypower.domain.entity.reason.ReasonEntity
import com.dravera.dailypower.domain.entity.workout.CourseEntity
import com.dravera.dailypower.domain.entity.workout.PlanDetailEntity
import app.util2.joinIds
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Each save runs its assignment only when the returned Completable is subscribed, and each restore
 * reads at subscription time, so a read sees only saves that have already run.
 */
class InMemoryDataCache : DatabaseService {

    /**
     * Null means nothing saved; Maybe.fromCallable turns a null result into an empty completion
     * rather than an error.
     */
    private var courses: List<CourseEntity>? = null
    private var reason: ReasonEntity? = null
    private var profile: ProfileEntity? = null
    private var rations: List<RationEntity>? = null
    private var missions: List<MissionEntity>? = null
    /**
     * Saving tasks for a mission replaces that mission's whole list; other missions keep theirs.
     */
    private var tasksByMission = HashMap<Int, List<TaskEntity>>()
    /**
     * Plan details live in two independent maps: saveDetailedPlan fills only the course-and-plan map
     * and saveFreeDetailedPlan only the id map, so reads must use the matching restore method.
     */
    private var plansByCourseAndId = HashMap<String, PlanDetailEntity>()
    private var plansById = HashMap<String, PlanDetailEntity>()
    /**
     * Plan progress has the same split between savePlanProgress and saveFreePlanProgress.
     */
    private var planProgressByCourseAndPlan = HashMap<String, PlanProgressEntity>()
    private var planProgressById = HashMap<String, PlanProgressEntity>()
    private var weekProgressById = HashMap<String, WeekProgressEntity>()
    /**
     * Course progress is keyed by the entity's workoutCourseId, while category progress is keyed
     * by the id passed to saveTrainingCategoryProgress rather than one read from the entity.
     */
    private var courseProgressById = HashMap<Int, CourseProgressEntity>()
    private val categoryProgressById = HashMap<Int, DetailedTrainingCategoryProgressEntity>()

    override fun restoreReason(): Maybe<ReasonEntity> =
        Maybe.fromCallable { reason }

    /**
     * Only the five single-value fields and the task map are reset; plan details and all progress
     * maps keep their entries after this completes.
     */
    override fun clearData() = Completable.fromAction {
        courses = null
        reason = null
        rations = null
        profile = null
        missions = null
        tasksByMission.clear()
    }

    override fun restoreTasks(missionId: Int): Maybe<List<TaskEntity>> =
        Maybe.fromCallable { tasksByMission[missionId] }

    override fun saveCourses(courses: List<CourseEntity>) =
        Completable.fromAction { this.courses = courses }

    override fun saveFreePlanProgress(planProgressEntity: PlanProgressEntity) =
        Completable.fromAction {
            // Keyed by the plan id alone, so restoreFreePlanProgress(id) finds it, but
            // restorePlanProgress with any course id looks in the other map.
            planProgressById[joinIds(planProgressEntity.workoutPlanId)] = planProgressEntity
        }

    override fun saveProfile(profile: ProfileEntity) =
        Completable.fromAction { this.profile = profile }

    override fun restoreCourseProgress(courseId: Int): Maybe<CourseProgressEntity> =
        Maybe.fromCallable { courseProgressById[courseId] }

    override fun saveMissions(missions: List<MissionEntity>) =
        Completable.fromAction { this.missions = missions }

    override fun saveReason(reasonEntity: ReasonEntity) =
        Completable.fromAction { this.reason = reasonEntity }

    override fun restoreTrainingCategoryProgress(trainingCategoryId: Int): Maybe<DetailedTrainingCategoryProgressEntity> =
        Maybe.fromCallable { categoryProgressById[trainingCategoryId] }

    override fun saveTrainingCategoryProgress(
        trainingCategoryId: Int,
        detailedTrainingCategoryProgress: DetailedTrainingCategoryProgressEntity
    ): Completable {
        return Completable.fromAction {
            categoryProgressById[trainingCategoryId] = detailedTrainingCategoryProgress
        }
    }

    override fun saveTasks(missionId: Int, tasks: List<TaskEntity>) =
        Completable.fromAction { tasksByMission[missionId] = tasks }

    override fun restoreFreePlanProgress(planId: Int): Maybe<PlanProgressEntity> =
        Maybe.fromCallable { planProgressById[joinIds(planId)] }

    override fun restoreFreeDetailedPlan(planId: Int): Maybe<PlanDetailEntity> =
        Maybe.fromCallable { plansById[joinIds(planId)] }

    override fun saveCourseProgress(courseProgress: CourseProgressEntity) =
        Completable.fromAction { courseProgressById[courseProgress.workoutCourseId] = courseProgress }

    override fun restoreCourses(): Maybe<List<CourseEntity>> =
        Maybe.fromCallable { courses }

    override fun restoreNutrition(): Maybe<List<RationEntity>> =
        Maybe.fromCallable { rations }

    /**
     * For example, saveDetailedPlan(3, plan with id 7) stores under joinIds(3, 7);
     * restoreDetailedPlan(3, 7) returns it while restoreFreeDetailedPlan(7) completes empty. A
     * second save with the same ids overwrites the first.
     */
    override fun saveDetailedPlan(courseId: Int, plan: PlanDetailEntity): Completable {
        return Completable.fromAction {
            plansByCourseAndId[joinIds(courseId, plan.id)] = plan
        }
    }

    override fun restoreMissions(): Maybe<List<MissionEntity>> =
        Maybe.fromCallable { missions }

    /**
     * Week progress has only this free form, keyed by the week id alone.
     */
    override fun restoreFreeWeekProgress(weekId: Int): Maybe<WeekProgressEntity> =
        Maybe.fromCallable { weekProgressById[joinIds(weekId)] }

    override fun restoreProfile(): Maybe<ProfileEntity> =
        Maybe.fromCallable { profile }

    override fun restoreDetailedPlan(courseId: Int, planId: Int): Maybe<PlanDetailEntity> =
        Maybe.fromCallable { plansByCourseAndId[joinIds(courseId, planId)] }

    override fun saveFreeDetailedPlan(plan: PlanDetailEntity): Completable =
        Completable.fromAction { plansById[joinIds(plan.id)] = plan }

    override fun savePlanProgress(
        courseId: Int,
        planProgressEntity: PlanProgressEntity
    ) = Completable.fromAction {
        // The plan part of the key comes from the entity's workoutPlanId, so restorePlanProgress
        // must be given that same plan id together with the course id.
        planProgressByCourseAndPlan[joinIds(courseId, planProgressEntity.workoutPlanId)] =
            planProgressEntity
    }

    override fun saveNutrition(rations: List<RationEntity>) =
        Completable.fromAction { this.rations = rations }

    override fun saveFreeWeekProgress(weekProgressEntity: WeekProgressEntity) =
        Completable.fromRunnable {
            weekProgressById[joinIds(weekProgressEntity.workoutWeekId)] = weekProgressEntity
        }

    override fun restorePlanProgress(
        courseId: Int,
        planId: Int
    ): Maybe<PlanProgressEntity> =
        Maybe.fromCallable { planProgressByCourseAndPlan[joinIds(courseId, planId)] }
}
