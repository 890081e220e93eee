/*
 * Serves courses, plans, weeks, trainings and their progress. It reads cache-first through the
 * database service, falls back to the network service, and wraps every network call in
 * BaseRepository's token refresh. Plan and course structure is cached with no expiry, while
 * progress reads consult one of five in-memory flag maps keyed by ids or by joinIds strings.
 * Completion writes go to the server, and only after it confirms do they mark the affected flag
 * entries stale. The next read then refetches, saves and marks the entry fresh. Lookups such as
 * getTrainingCategories build on getDetailedPlan2 and filter its weeks and days.
 */
package app.account

import app.api.DailyPowerRepository
import app.auth2.PreferencesService
import app.util2.joinIds
import com.dravera.dailypower.data.exception.ItemNotFound
import com.dravera.dailypower.domain.entity.progress.CourseProgressEntity
import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity
import com.dravera.dailypower.domain.entity.progress.PlanProgressEntity
import com.dravera.dailypower.domain.entity.progress.WeekProgressEntity
import com.dravera.dailypower.domain.entity.workout.CourseEntity
import com.dravera.dailypower.domain.entity.workout.DayEntity
import com.dravera.dailypower.domain.entity.workout.PlanDetailEntity
import com.dravera.dailypower.domain.entity.workout.TrainingCategoryEntity
import com.dravera.dailypower.domain.entity.workout.TrainingCompletionEntity
import com.dravera.dailypower.domain.entity.workout.TrainingEntity
import com.dravera.dailypower.domain.entity.workout.WeekEntity
import com.dravera.dailypower.domain.entity.workout.WelcomeVideoEntity
import data.cache.DatabaseService
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Extends BaseRepository so that every network call here shares the single expired-token refresh
 * path.
 */
class WorkoutRepositoryImpl(
        networkService: DailyPowerRepository,
        preferencesService: PreferencesService,
        private val databaseService: DatabaseService
) : BaseRepository(networkService, preferencesService),
        app.data.WorkoutRepository {
    // A missing or true flag means the cached data is stale and has to be loaded from the network
    private val courseNeedUpdates: HashMap<Int, Boolean> = HashMap()
    /**
     * Keyed by joinIds(courseId, planId), the same key that getCoursePlanProgress checks and
     * clears.
     */
    private val planProgressNeedUpdates: HashMap<String, Boolean> = HashMap()
    /**
     * Keyed by joinIds(courseId, categoryId). The database reads and writes this progress by
     * category id alone.
     */
    private val trainingCategoryNeedUpdates: HashMap<String, Boolean> = HashMap()
    /**
     * Keyed by joinIds of the plan id alone.
     */
    private val freePlanNeedUpdates: HashMap<String, Boolean> = HashMap()
    /**
     * Keyed by joinIds(planId, weekId). The database reads and writes week progress by week id
     * only.
     */
    private val freeWeekProgressNeedUpdates: HashMap<String, Boolean> = HashMap()

    /**
     * Flags are set only after the server confirms the change. A failed request leaves cached
     * progress marked as valid.
     */
    override fun setTrainingState(trainingId: Int, categoryId: Int, completion: Boolean): Completable =
            networkService.resetPlanProgress(trainingId, categoryId, completion)
                    .doOnComplete { flagCourseForUpdate(trainingId) }
                    .withRefreshTokenCompletable()

    /**
     * doOnComplete sits inside the refresh wrapper, so a retry after a token refresh also marks
     * the plan stale when it succeeds.
     */
    override fun clearFreePlanProgress(planId: Int): Completable =
            networkService.deleteFreePlanProgress(planId)
                    .doOnComplete { flagFreePlanUpdate(planId) }
                    .withRefreshTokenCompletable()

    /**
     * Example: on the first read the map has no entry, so the cache is skipped. The server result
     * is saved and the flag is set to false. Later reads then come from the database until a write
     * marks the plan stale again or resetProgress runs.
     */
    override fun getPlanProgress(planId: Int): Single<PlanProgressEntity> =
            (if (isFreePlanUpdateNeeded(planId)) Maybe.empty<PlanProgressEntity>()
            else databaseService.restoreFreePlanProgress(planId))
                    .switchIfEmpty(
                            networkService.getPlanProgress(planId)
                                    .flatMap { planProgress ->
                                        databaseService.saveFreePlanProgress(planProgress)
                                                .doOnComplete { clearFreePlanUpdateFlag(planId) }
                                                .andThen(Single.just(planProgress))
                                    }
                                    .withRefreshToken())

    /**
     * Not cached, so every call goes to the network.
     */
    override fun getWelcomeVideo(): Single<WelcomeVideoEntity> =
            networkService.getWelcomeVideo()
                    .withRefreshToken()

    /**
     * Reuses the detailed plan from the structure cache with no staleness check, so once the week
     * layout is stored it is never fetched again.
     */
    override fun getWeeks(planId: Int, courseId: Int): Single<List<WeekEntity>> =
            getDetailedPlan2(planId, courseId).map { it.weeks }

    /**
     * The server is told the day id only. planId and weekId serve solely to build the flag keys.
     */
    override fun updateWeek(planId: Int, weekId: Int, dayId: Int): Completable =
            networkService.completeFreeDay(dayId)
                    .doOnComplete { flagFreeWeekAndPlanUpdate(planId, weekId) }
                    .withRefreshTokenCompletable()

    /**
     * The freshness check uses the requested weekId, but the flag cleared after saving uses the
     * week id in the server response. Both must agree for later reads to hit the cache.
     */
    override fun getWeekProgress(planId: Int, weekId: Int): Single<WeekProgressEntity> =
            (if (isFreeWeekUpdateNeeded(planId, weekId))
                Maybe.empty<WeekProgressEntity>()
            else databaseService.restoreFreeWeekProgress(weekId))
                    .switchIfEmpty(
                            networkService.getFreeWeekProgress(weekId)
                                    .flatMap { weekProgress ->
                                        databaseService.saveFreeWeekProgress(weekProgress)
                                                .doOnComplete { clearFreeWeekUpdateFlag(planId, weekProgress.workoutWeekId) }
                                                .andThen(Single.just(weekProgress))
                                    }
                                    .withRefreshToken())

    /**
     * Only the training id goes to the server, and the flag is set only once the server completes.
     */
    override fun updateTraining(planId: Int, weekId: Int, trainingId: Int): Completable =
            networkService.completeFreeTraining(trainingId)
                    .doOnComplete { flagFreeWeekUpdate(planId, weekId) }
                    .withRefreshTokenCompletable()

    /**
     * Uses the free detailed plan, which is never flagged, so its weeks come from the database
     * once they are stored.
     */
    override fun getWeeksForCourse(courseId: Int): Single<List<WeekEntity>> =
            getFreeDetailedPlan2(courseId).map { it.weeks }

    /**
     * The cache and the flag share the same id pair. The flag is cleared only after
     * savePlanProgress completes, so a failed save leaves the entry stale and the next read
     * refetches.
     */
    override fun getCoursePlanProgress(courseId: Int, planId: Int): Single<PlanProgressEntity> =
        (if (isPlanProgressUpdateNeeded(courseId, planId)) Maybe.empty<PlanProgressEntity>()
        else databaseService.restorePlanProgress(courseId, planId))
                .switchIfEmpty(
                        networkService.getWorkoutPlanProgress(courseId, planId)
                                .flatMap { workoutPlanProgress ->
                                    databaseService.savePlanProgress(courseId, workoutPlanProgress)
                                            .doOnComplete { clearPlanProgressUpdateFlag(courseId, planId) }
                                            .andThen(Single.just(workoutPlanProgress))
                                }
                                .withRefreshToken())

    /**
     * Derived from the plan progress, so it shares that read's cache and flag.
     */
    override fun getWeekProgresses(courseId: Int, planId: Int): Single<List<WeekProgressEntity>> =
            getCoursePlanProgress(courseId, planId).map { it.weeks }

    /**
     * Returns the trainings of the one category that getTrainingCategory2 finds, passing planId,
     * planName and weekId through in that order.
     */
    override fun getTrainings(planId: Int, planName: Int, weekId: Int): Single<List<TrainingEntity>> =
            getTrainingCategory2(planId, planName, weekId).map { it.trainings }

    /**
     * No update flag is consulted here. Once a plan is in the database it is returned from there
     * whatever the progress flags say, and resetProgress does not affect it.
     */
    fun getFreeDetailedPlan2(courseId: Int): Single<PlanDetailEntity> =
            databaseService.restoreFreeDetailedPlan(courseId)
                    .switchIfEmpty(
                            networkService.getFreePlanDetail(courseId)
                                    .flatMap { courseDetails ->
                                        databaseService.saveFreeDetailedPlan(courseDetails)
                                                .andThen(Single.just(courseDetails))
                                    }
                                    .withRefreshToken())

    /**
     * A structure cache with no flags: once restoreDetailedPlan yields a plan for the pair, the
     * network is not asked again.
     */
    fun getDetailedPlan2(courseId: Int, planId: Int): Single<PlanDetailEntity> =
            databaseService.restoreDetailedPlan(courseId, planId)
                    .switchIfEmpty(
                            networkService.getPlanDetail(courseId, planId)
                                    .flatMap { planDetails ->
                                        databaseService.saveDetailedPlan(courseId, planDetails)
                                                .andThen(Single.just(planDetails))
                                    }
                                    .withRefreshToken())

    /**
     * The week is matched on dayId against week.id. The day is matched on its index against
     * weekId. Either miss fails the Single with ItemNotFound.
     */
    override fun getTrainingCategories(courseId: Int, courseName: Int, dayId: Int, weekId: Int)
            : Single<List<TrainingCategoryEntity>> =
            getDetailedPlan2(courseId, courseName)
                    .map { detailedPlan ->
                        detailedPlan.weeks.find { week -> week.id == dayId }
                                ?: throw ItemNotFound("Week with id=$dayId not found in plan with id=$courseName")
                    }
                    .map { week -> week.days }
                    .map { days ->
                        days.find { day -> day.index == weekId }
                                ?: throw ItemNotFound("Day with index=$weekId not found in week with id=$dayId in course with id=$courseName")
                    }
                    .map { day -> day.trainingCategories.map { it.id } }
                    .flatMap { trainingCategories ->
                        loadTrainingCategories2(courseId, courseName, dayId, trainingCategories)
                    }

    /**
     * The given id is stored through the preferences service, and getCourseId reads it back.
     */
    override fun clearCourse(courseId: Int): Completable =
            preferencesService.saveCourseId(courseId)

    /**
     * Returns whatever id the preferences service holds, without touching the network or the
     * database.
     */
    override fun getCourseId(): Single<Int> =
            preferencesService.getCourseId()

    /**
     * All days of all weeks are flattened, then all their categories. The first category whose id
     * equals dayId wins. With no weeks, or no match, the Single fails with ItemNotFound.
     */
    fun getTrainingCategory2(courseId: Int, courseName: Int, dayId: Int)
            : Single<TrainingCategoryEntity> =
            getWeeks(courseId, courseName)
                    .map { weeks ->
                        weeks.fold(mutableListOf<DayEntity>()) { list, week ->
                            list.addAll(week.days)
                            // Returning the accumulator lets the fold keep appending to one list,
                            // which ends up holding every day of every week in week order.
                            list
                        }.fold(mutableListOf<TrainingCategoryEntity>()) { list, course ->
                            list.addAll(course.trainingCategories)
                            // The same accumulation one level down: every category of every day,
                            // in day order, gathered before the id search.
                            list
                        }.find { trainingCategory -> trainingCategory.id == dayId }
                                ?: throw ItemNotFound("Category with id=$dayId not found")
                    }

    /**
     * Restore and save use only trainingCategoryId, while freshness is tracked per pair of
     * courseId and trainingCategoryId. The same category under another course therefore has its
     * own flag but is read through the same restore call.
     */
    override fun getDetailedCategoryProgress(courseId: Int, trainingCategoryId: Int)
            : Single<DetailedTrainingCategoryProgressEntity>
            = (if (isTrainingCategoryUpdateNeeded(courseId, trainingCategoryId))
        Maybe.empty<DetailedTrainingCategoryProgressEntity>()
    else databaseService.restoreTrainingCategoryProgress(trainingCategoryId))
            .switchIfEmpty(networkService.getTrainingCategoryProgress(trainingCategoryId)
                    .flatMap { categoryProgress ->
                        databaseService.saveTrainingCategoryProgress(trainingCategoryId, categoryProgress)
                                .doOnComplete { clearTrainingCategoryUpdateFlag(courseId, trainingCategoryId) }
                                .andThen(Single.just(categoryProgress))
                    }
                    .withRefreshToken())

    /**
     * flagPlanProgressUpdate receives categoryId and categoryName as its two key parts, so the
     * entries it marks follow those values. Because the flag sits inside the refresh wrapper, a
     * retried success also marks them.
     */
    override fun saveTrainingCompletion(
            categoryId: Int, categoryName: Int, courseId: Int, trainingCompletionEntity: TrainingCompletionEntity)
            : Completable =
            networkService.completeTraining(categoryId, courseId, trainingCompletionEntity)
                    .doOnComplete { flagPlanProgressUpdate(categoryId, categoryName) }
                    .withRefreshTokenCompletable()

    /**
     * Courses have no update flag. A cached list is served until the database no longer has one.
     */
    override fun getCourses(): Single<List<CourseEntity>> =
            databaseService.restoreCourses()
                    .switchIfEmpty(
                    networkService.getCourses()
                            .flatMap { courses ->
                                databaseService.saveCourses(courses)
                                        .andThen(Single.just(courses))
                            }
                            .withRefreshToken()
            )

    /**
     * getCourseProgresses returns every course, and the one matching courseId is kept. Example:
     * with no match for course 7, CourseProgressEntity(0, 7, emptyList()) is saved and returned,
     * so a course with no progress is cached like any other.
     */
    override fun getCourseProgress(courseId: Int): Single<CourseProgressEntity> =
            (if (isCourseUpdateNeeded(courseId)) Maybe.empty<CourseProgressEntity>()
            else databaseService.restoreCourseProgress(courseId))
                    .switchIfEmpty(
                    networkService.getCourseProgresses()
                            .map<CourseProgressEntity> { courseProgresses ->
                                courseProgresses.find { course ->
                                    course.workoutCourseId == courseId
                                } ?: CourseProgressEntity(0, courseId, emptyList())
                            }
                            .flatMap { course ->
                                databaseService.saveCourseProgress(course)
                                        .doOnComplete { clearCourseUpdateFlag(courseId) }
                                        .andThen(Single.just(course))
                            }
                            .withRefreshToken()
            )

    /**
     * Only the in-memory flags are dropped, not the database. Every progress read after this goes
     * to the network once before the cache is used again.
     */
    override fun resetProgress() {
        // Each map is emptied, so every lookup falls back to its default of true.
        courseNeedUpdates.clear()
        planProgressNeedUpdates.clear()
        trainingCategoryNeedUpdates.clear()
        freePlanNeedUpdates.clear()
        freeWeekProgressNeedUpdates.clear()
    }

    /**
     * Here weekId is matched against week.id. A miss fails the Single with ItemNotFound rather
     * than returning an empty list.
     */
    fun getDetailedWeeksForCourse(courseId: Int, planId: Int, weekId: Int): Single<List<DayEntity>> =
            getWeeks(courseId, planId).map { weeks ->
                weeks.find { it.id == weekId }?.days
                        ?: throw ItemNotFound("Week with id=${weekId} not found in course with id=${planId}")
            }

    /**
     * Categories from every day of the week are kept when their id is in the list. The result
     * follows day order, not list order. A category that appears on several days is kept once per
     * day.
     */
    private fun loadTrainingCategories2(
            courseId: Int, courseName: Int,
            dayId: Int, trainingCategories: List<Int>): Single<List<TrainingCategoryEntity>> =
            getDetailedWeeksForCourse(courseId, courseName, dayId)
                    .map { days ->
                        days
                                .fold(mutableListOf<TrainingCategoryEntity>()) { list, day ->
                                    list.addAll(day.trainingCategories)
                                    // The accumulator is returned so that the categories of all
                                    // days gather in one list before filtering.
                                    list
                                }
                                .filter { category ->
                                    trainingCategories.contains(category.id)
                                }
                    }

    /**
     * A course never seen since construction or the last reset reads as stale.
     */
    private fun isCourseUpdateNeeded(courseId: Int): Boolean =
            courseNeedUpdates[courseId] ?: true

    /**
     * As with the other lookups, a missing key reads as stale, so the first free-plan read after
     * construction always goes to the network.
     */
    private fun isFreePlanUpdateNeeded(planId: Int): Boolean =
            freePlanNeedUpdates[joinIds(planId)] ?: true

    /**
     * The key combines plan and week, so the same week id under another plan has its own flag.
     */
    private fun isFreeWeekUpdateNeeded(planId: Int, weekId: Int): Boolean =
            freeWeekProgressNeedUpdates[joinIds(planId, weekId)] ?: true

    /**
     * The key read here is the same (courseId, planId) key that clearPlanProgressUpdateFlag writes
     * after a save.
     */
    private fun isPlanProgressUpdateNeeded(courseId: Int, planId: Int): Boolean =
            planProgressNeedUpdates[joinIds(courseId, planId)] ?: true

    /**
     * Written false only by clearTrainingCategoryUpdateFlag, and written true by
     * flagCourseForUpdate or flagPlanProgressUpdate.
     */
    private fun isTrainingCategoryUpdateNeeded(courseId: Int, categoryId: Int): Boolean =
            trainingCategoryNeedUpdates[joinIds(courseId, categoryId)] ?: true

    /**
     * Besides its own course entry, this marks stale every entry in the two joinIds maps whose key
     * text starts with courseId's decimal digits.
     */
    private fun flagCourseForUpdate(courseId: Int) {
        // Only keys already in the maps are set to true. Keys not present yet are already treated
        // as stale by the lookups.
        trainingCategoryNeedUpdates.keys
                .filter { key -> key.startsWith(courseId.toString()) }
                .forEach { key -> trainingCategoryNeedUpdates[key] = true }
        planProgressNeedUpdates.keys
                .filter { key -> key.startsWith(courseId.toString()) }
                .forEach { key -> planProgressNeedUpdates[key] = true }
        // Set explicitly, since this key may already hold false from an earlier successful read.
        courseNeedUpdates[courseId] = true
    }

    private fun flagFreeWeekAndPlanUpdate(planId: Int, weekId: Int) {
        // Completing a day changes both the week and the plan progress, so both are marked stale.
        freeWeekProgressNeedUpdates[joinIds(planId, weekId)] = true
        freePlanNeedUpdates[joinIds(planId)] = true
    }

    private fun flagFreeWeekUpdate(planId: Int, weekId: Int) {
        // Completing a training marks only the week stale. Cached plan progress stays valid.
        freeWeekProgressNeedUpdates[joinIds(planId, weekId)] = true
    }

    private fun flagFreePlanUpdate(planId: Int) {
        freePlanNeedUpdates[joinIds(planId)] = true
        // Every week entry whose key text starts with the plan id's digits is marked stale along
        // with the plan.
        freeWeekProgressNeedUpdates.keys
                .filter { key -> key.startsWith(planId.toString()) }
                .forEach { key -> freeWeekProgressNeedUpdates[key] = true }
    }

    /**
     * Marks one exact category entry, and every plan entry whose key begins with planId's digits.
     */
    private fun flagPlanProgressUpdate(planId: Int, courseId: Int) {
        trainingCategoryNeedUpdates[joinIds(planId, courseId)] = true
        planProgressNeedUpdates.keys
                .filter { key -> key.startsWith(planId.toString()) }
                .forEach { key -> planProgressNeedUpdates[key] = true }
        // Every course entry is removed rather than set to true. A missing key also means stale,
        // so the next getCourseProgress for any course goes to the network.
        courseNeedUpdates.clear()
    }

    /**
     * The clear functions run only from doOnComplete after a successful database save, so a failed
     * save keeps the entry stale.
     */
    private fun clearCourseUpdateFlag(courseId: Int) {
        // False is stored rather than the key being removed, because a missing key would read as
        // stale.
        courseNeedUpdates[courseId] = false
    }

    private fun clearFreePlanUpdateFlag(planId: Int) {
        freePlanNeedUpdates[joinIds(planId)] = false
    }

    private fun clearFreeWeekUpdateFlag(planId: Int, weekId: Int) {
        freeWeekProgressNeedUpdates[joinIds(planId, weekId)] = false
    }

    private fun clearPlanProgressUpdateFlag(courseId: Int, planId: Int) {
        planProgressNeedUpdates[joinIds(courseId, planId)] = false
    }

    private fun clearTrainingCategoryUpdateFlag(courseId: Int, categoryId: Int) {
        trainingCategoryNeedUpdates[joinIds(courseId, categoryId)] = false
    }
}
