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
import rx.Completable
import rx.Single

/**
 * Each save runs its assignment only when the returned Completable is subscribed, and each observe
 * reads at subscription time, so a read sees only saves that have already run.
 */
class InMemoryDataCache : DatabaseService {

    private var courses: List<CourseEntity>? = null
    private var reason: ReasonEntity? = null
    private var profile: ProfileEntity? = null
    private var rations: List<RationEntity>? = null
    private var missions: List<MissionEntity>? = null
    private var tasksByMission = HashMap<Int, List<TaskEntity>>()
    /**
     * Plan details live in two independent maps: savePlanDetail fills only the course-and-plan map
     * and savePlanDetailById only the id map, so reads must use the matching observe method.
     */
    private var plansByCourseAndId = HashMap<String, PlanDetailEntity>()
    private var plansById = HashMap<String, PlanDetailEntity>()
    /**
     * Plan progress has the same split between savePlanProgressForCourse and savePlanProgress.
     */
    private var planProgressByCourseAndPlan = HashMap<String, PlanProgressEntity>()
    private var planProgressById = HashMap<String, PlanProgressEntity>()
    private var weekProgressById = HashMap<String, WeekProgressEntity>()
    /**
     * These two maps are keyed by the raw Int id; the String-keyed maps go through joinIds.
     */
    private var courseProgressById = HashMap<Int, CourseProgressEntity>()
    private val categoryProgressById = HashMap<Int, DetailedTrainingCategoryProgressEntity>()

    override fun observeReason(): Single<ReasonEntity> =
        Single.fromCallable { reason }

    /**
     * Only courses, reason, rations, profile, missions and tasks are reset; plan details and all
     * progress maps keep their entries.
     */
    override fun clear() = Completable.fromAction {
        courses = null
        reason = null
        rations = null
        profile = null
        missions = null
        tasksByMission.clear()
    }

    /**
     * A mission with no saved tasks makes the callable return null.
     */
    override fun observeTasks(missionId: Int): Single<List<TaskEntity>> =
        Single.fromCallable { tasksByMission[missionId] }

    override fun saveCourses(courses: List<CourseEntity>) =
        Completable.fromAction { this.courses = courses }

    override fun savePlanProgress(planProgressEntity: PlanProgressEntity) =
        Completable.fromAction {
            planProgressById[joinIds(planProgressEntity.workoutPlanId)] = planProgressEntity
        }

    override fun saveProfile(profile: ProfileEntity) =
        Completable.fromAction { this.profile = profile }

    override fun observeCourseProgress(courseId: Int): Single<CourseProgressEntity> =
        Single.fromCallable { courseProgressById[courseId] }

    override fun saveMissions(missions: List<MissionEntity>) =
        Completable.fromAction { this.missions = missions }

    override fun saveReason(reasonEntity: ReasonEntity) =
        Completable.fromAction { this.reason = reasonEntity }

    override fun observeCategoryProgress(trainingCategoryId: Int): Single<DetailedTrainingCategoryProgressEntity> =
        Single.fromCallable { categoryProgressById[trainingCategoryId] }

    /**
     * The key comes from the argument, not from the entity, unlike the other progress saves.
     */
    override fun saveCategoryProgress(
        trainingCategoryId: Int,
        detailedTrainingCategoryProgress: DetailedTrainingCategoryProgressEntity
    ): Completable {
        return Completable.fromAction {
            categoryProgressById[trainingCategoryId] = detailedTrainingCategoryProgress
        }
    }

    /**
     * Saving under an existing missionId replaces the previous list rather than merging.
     */
    override fun saveTasks(missionId: Int, tasks: List<TaskEntity>) =
        Completable.fromAction { tasksByMission[missionId] = tasks }

    override fun observePlanProgress(planId: Int): Single<PlanProgressEntity> =
        Single.fromCallable { planProgressById[joinIds(planId)] }

    override fun observePlanDetail(planId: Int): Single<PlanDetailEntity> =
        Single.fromCallable { plansById[joinIds(planId)] }

    override fun saveCourseProgress(courseProgress: CourseProgressEntity) =
        Completable.fromAction { courseProgressById[courseProgress.workoutCourseId] = courseProgress }

    override fun observeCourses(): Single<List<CourseEntity>> =
        Single.fromCallable { courses }

    override fun observeRations(): Single<List<RationEntity>> =
        Single.fromCallable { rations }

    override fun savePlanDetail(courseId: Int, plan: PlanDetailEntity): Completable {
        return Completable.fromAction {
            plansByCourseAndId[joinIds(courseId, plan.id)] = plan
        }
    }

    override fun observeMissions(): Single<List<MissionEntity>> =
        Single.fromCallable { missions }

    override fun observeWeekProgress(weekId: Int): Single<WeekProgressEntity> =
        Single.fromCallable { weekProgressById[joinIds(weekId)] }

    override fun observeProfile(): Single<ProfileEntity> =
        Single.fromCallable { profile }

    override fun observePlanDetailByCourse(courseId: Int, planId: Int): Single<PlanDetailEntity> =
        Single.fromCallable { plansByCourseAndId[joinIds(courseId, planId)] }

    override fun savePlanDetailById(plan: PlanDetailEntity): Completable =
        Completable.fromAction { plansById[joinIds(plan.id)] = plan }

    override fun savePlanProgressForCourse(
        courseId: Int,
        planProgressEntity: PlanProgressEntity
    ) = Completable.fromAction {
        planProgressByCourseAndPlan[joinIds(courseId, planProgressEntity.workoutPlanId)] =
            planProgressEntity
    }

    override fun saveRations(rations: List<RationEntity>) =
        Completable.fromAction { this.rations = rations }

    override fun saveWeekProgress(weekProgressEntity: WeekProgressEntity) =
        Completable.fromRunnable {
            weekProgressById[joinIds(weekProgressEntity.workoutWeekId)] = weekProgressEntity
        }

    override fun observePlanProgressForCourse(
        courseId: Int,
        planId: Int
    ): Single<PlanProgressEntity> =
        Single.fromCallable { planProgressByCourseAndPlan[joinIds(courseId, planId)] }
}
