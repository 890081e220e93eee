/*
 * Builds RxJava streams that load course, plan, week, day and training progress from
 * WorkoutRepository and write completion state back to it. Each public method starts one or more
 * repository requests, shapes the result with a caller-supplied Mapper or TwoArgMapper, and ends
 * with applySchedulers() from BaseUseCase. Where two requests are combined with Single.zip, both
 * must succeed or the whole result fails. Course listing runs as a chain: it decides paid access
 * from premium and purchase status, then loads the courses and a course id, then loads progress
 * for free and possibly paid courses, and finally decodes everything as one CourseData.
 */
package app.di3

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import android.util.Log
import com.dravera.dailypower.domain.entity.progress.CourseProgressEntity
import com.dravera.dailypower.domain.entity.progress.DayProgressEntity
import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity
import com.dravera.dailypower.domain.entity.progress.PlanAvailabilityEntity
import com.dravera.dailypower.domain.entity.progress.PlanProgressEntity
import com.dravera.dailypower.domain.entity.progress.Progress
import com.dravera.dailypower.domain.entity.progress.WeekProgressEntity
import com.dravera.dailypower.domain.entity.workout.CourseEntity
import com.dravera.dailypower.domain.entity.workout.DayEntity
import com.dravera.dailypower.domain.entity.workout.TrainingCategoryEntity
import com.dravera.dailypower.domain.entity.workout.TrainingCompletionEntity
import com.dravera.dailypower.domain.entity.workout.TrainingEntity
import com.dravera.dailypower.domain.entity.workout.WeekEntity
import com.dravera.dailypower.domain.entity.workout.WelcomeVideoEntity
import com.dravera.dailypower.presentation.model.WorkoutDay
import app.mapper.CourseData
import app.data.BillingRepository
import app.data.PremiumRepository
import app.data.WorkoutRepository
import app.mapping.Mapper
import app.mapping.TwoArgMapper

/**
 * Holds no mutable state of its own, and each call builds a new stream from the three injected
 * repositories.
 */
class CourseProgressUseCase(
    private val courseRepository: WorkoutRepository,
    private val billingRepository: BillingRepository,
    private val subscriptionRepository: PremiumRepository
) : BaseUseCase() {

    /**
     * Only forwards the plan, week and day ids to the repository's updateTraining, and the
     * Completable ends when that call does.
     */
    fun getTrainingCompletion(planId: Int, weekId: Int, dayId: Int): Completable =
        courseRepository.updateTraining(planId, weekId, dayId).applySchedulers()

    /**
     * The mapper runs inside the Single rather than at call time, so an exception from transformer
     * becomes an onError of the returned Completable and saveTrainingCompletion is never reached.
     */
    fun <T> transformTrainingCompletion(
        planId: Int,
        weekId: Int,
        dayId: Int,
        obj: T,
        transformer: Mapper<T, TrainingCompletionEntity>
    ): Completable =
            Single.just(obj)
                .map { transformer.invoke(it) }
                .flatMapCompletable { courseRepository.saveTrainingCompletion(planId, weekId, dayId, it) }
                .applySchedulers()

    /**
     * The result has one entry per training, in the order the repository returns them, so an empty
     * trainings list gives an empty result even when the progress request succeeds.
     */
    fun <T> getTrainingProgressList(
        planId: Int,
        weekId: Int,
        dayId: Int,
        transformer: TwoArgMapper<DetailedTrainingCategoryProgressEntity, TrainingEntity, T>
    ): Single<List<T>> {
        // Both requests must succeed; the single category progress is paired with every training
        // of the day.
        return Single.zip<DetailedTrainingCategoryProgressEntity, List<TrainingEntity>, List<T>>(
                courseRepository.getDetailedCategoryProgress(planId, dayId),
                courseRepository.getTrainings(planId, weekId, dayId)
            ) { progress, trainings ->
                trainings.map { training ->
                    transformer.invoke(progress, training)
                }
            }
            .applySchedulers()
    }

    /**
     * The mapper is applied to the single welcome-video entity, and a repository error passes
     * straight through.
     */
    fun <T> getWelcomeVideo(transformer: Mapper<WelcomeVideoEntity, T>): Single<T> =
            courseRepository.getWelcomeVideo()
                .map { transformer.invoke(it) }
                .applySchedulers()

    fun <T> getDayProgressList(
        courseId: Int,
        planId: Int,
        weekId: Int,
        transformer: TwoArgMapper<List<DayEntity>, List<DayProgressEntity>, List<WorkoutDay>>
    ): Single<List<T>> {
        // Weeks and plan progress are fetched together, and buildWeekProgress then keeps only the
        // week with id weekId. For example, with weeks 1, 2 and 3 and weekId 3, only week 3's days
        // reach the transformer, paired with week 3's progress days, or with an empty list if
        // progress has no such week.
        return Single.zip<List<WeekEntity>, PlanProgressEntity, List<T>>(
                courseRepository.getWeeks(courseId, planId),
                courseRepository.getCoursePlanProgress(courseId, planId)
            ) { weeks, progress ->
                buildWeekProgress<T>(weekId, transformer, weeks, progress)
            }
            .applySchedulers()
    }

    /**
     * Observable.flatMap merges inner results as they arrive, so the progress list may not follow
     * the order of weeks. The transformer receives both lists and must pair them itself. An empty
     * weeks list yields an empty progress list.
     */
    fun <T> getWeekProgressList(
        planId: Int,
        transformer: TwoArgMapper<List<WeekProgressEntity>, List<WeekEntity>, List<T>>
    ): Single<List<T>> =
            courseRepository.getWeeksForCourse(planId)
                .flatMap { weeks ->
                    Observable.fromIterable(weeks)
                        .flatMap { courseRepository.getWeekProgress(planId, it.id).toObservable() }
                        .toList()
                        .map { transformer.invoke(it, weeks) }
                }
                .applySchedulers()

    /**
     * The isEmpty branch returns an empty list directly, because Single.zip over an empty iterable
     * signals an error instead of emitting an empty array.
     */
    fun <T> getCategoryProgressList(
        planId: Int,
        weekId: Int,
        dayId: Int,
        workoutId: Int,
        transformer: TwoArgMapper<TrainingCategoryEntity, DetailedTrainingCategoryProgressEntity, T>
    ): Single<List<T>> =
            courseRepository.getTrainingCategories(planId, weekId, dayId, workoutId)
                .flatMap { categories ->
                    if (categories.isEmpty()) Single.just(emptyList<T>()) else Single.zip(getCategoryProgressListInternal(planId, categories)) { arr ->
                        val progresses = arr.asIterable().map { it as DetailedTrainingCategoryProgressEntity }
                        // Each progress is matched back to its category by id. If no category
                        // matches, the non-null assertion throws and the Single fails.
                        progresses.map { progress ->
                            val category = categories.find {
                                it.id == progress.workoutTrainingCategoryId
                            }!!
                            transformer.invoke(category, progress)
                        }
                    }
                }
                .applySchedulers()

    /**
     * Unlike getWeekProgressList, this fetches all week progress in a single request keyed by
     * course and plan, and both requests must succeed.
     */
    fun <T> getWeekProgress(
        courseId: Int,
        planId: Int,
        transformer: TwoArgMapper<List<WeekProgressEntity>, List<WeekEntity>, List<T>>
    ): Single<List<T>> =
            Single.zip<List<WeekProgressEntity>, List<WeekEntity>, List<T>>(
                courseRepository.getWeekProgresses(courseId, planId),
                courseRepository.getWeeks(courseId, planId)
            ) { progresses, weeks ->
                transformer.invoke(progresses, weeks)
            }
                .applySchedulers()

    /**
     * Paid access is the OR of the two flags. For example, isPremium false and hasPurchase true
     * gives true, so paid-course progress is loaded as well. If either request fails, the whole
     * result fails.
     */
    fun <T> getSubscriptionCourses(transformer: Mapper<CourseData, List<T>>): Single<List<T>> =
            Single.zip<Boolean, Boolean, Boolean>(
                subscriptionRepository.isPremium(),
                billingRepository.hasPurchase()
            ) { b1, b2 -> b1 || b2 }
                .doOnSuccess {
                    // The tag is built from the runtime class name of this use case, prefixed with
                    // "DEBUG/".
                    val tag = "DEBUG/" + javaClass.simpleName
                    Log.d(tag, "Finally: $it")
                }
                .flatMap { loadCourses(it, transformer) }
                .applySchedulers()

    /**
     * This method and the three below only forward their ids to one repository write each, adding
     * nothing but schedulers.
     */
    fun getCourseAvailability(planId: Int): Completable =
        courseRepository.clearCourse(planId).applySchedulers()

    fun getCourseCompletion(planId: Int): Completable =
        courseRepository.clearFreePlanProgress(planId).applySchedulers()

    /**
     * The completed flag is passed to setTrainingState unchanged.
     */
    fun getPlanProgress(courseId: Int, planId: Int, completed: Boolean): Completable =
        courseRepository.setTrainingState(courseId, planId, completed).applySchedulers()

    fun getDayCompletion(courseId: Int, planId: Int, workoutDayId: Int): Completable =
        courseRepository.updateWeek(courseId, planId, workoutDayId).applySchedulers()

    /**
     * The course id from getCourseId is carried along as courseIndex, and both requests must
     * succeed before progress loading starts.
     */
    private fun <T> loadCourses(
        filterPaid: Boolean,
        courseDecoder: Mapper<CourseData, List<T>>
    ): Single<List<T>> =
        courseRepository.getCourses()
            .zipWith(courseRepository.getCourseId()) { t1, t2 -> t1 to t2 }
            .flatMap { (courses, courseIndex) ->
                fetchCourseProgress(courses, filterPaid, courseIndex, courseDecoder)
            }

    /**
     * The decoder receives the original course list alongside the combined progress, so it can
     * match progress back to courses.
     */
    private fun <T> fetchCourseProgress(
        courses: List<CourseEntity>,
        filterPaid: Boolean,
        courseIndex: Int,
        decoder: Mapper<CourseData, List<T>>
    ): Single<List<T>> =
        combineFreeAndPaidProgress(courses, filterPaid)
            .map { decoder.invoke(CourseData(courses, it, filterPaid, courseIndex)) }

    // Progress of paid courses is only loaded when paid content is available.
    private fun combineFreeAndPaidProgress(
        courses: List<CourseEntity>,
        filterPaid: Boolean
    ): Single<Progress> {
        // A map key is missing when no course has that isFree value, hence the orEmpty() calls.
        val grouped = courses.groupBy { it.isFree }
        // Free-course progress is rebuilt plan by plan in getCourseProgress, and the flatMap may
        // emit courses in a different order from the input.
        val freeObservable = Observable.fromIterable(grouped[true].orEmpty())
            .flatMap { getCourseProgress(it) }
            .toList()
        // Without paid access, no paid progress is requested and an empty list stands in.
        val paidObservable: Single<List<CourseProgressEntity>> = if (filterPaid) {
            Observable.fromIterable(grouped[false].orEmpty())
                .flatMap { courseRepository.getCourseProgress(it.id).toObservable() }
                .toList()
        } else {
            Single.just(emptyList())
        }
        // zipWith waits for both lists, so a failed progress request for any single course fails
        // the whole course listing.
        return freeObservable.zipWith(paidObservable) { free, paid -> Progress(free, paid) }
    }

    private fun getCourseProgress(course: CourseEntity): Observable<CourseProgressEntity> {
        // Free-course progress is rebuilt from per-plan progress. A course with no plans yields an
        // empty plan list.
        val planIds = course.plans.map { it.id }
        // Each plan id triggers its own getPlanProgress request, and every resulting
        // PlanAvailabilityEntity is built with true as its final argument, whatever the stored
        // progress says.
        return Observable.fromIterable(planIds)
            .flatMap { courseRepository.getPlanProgress(it).toObservable() }
            .toList()
            .map { progressList ->
                progressList.map { plan ->
                    PlanAvailabilityEntity(
                        plan.id,
                        plan.workoutPlanId,
                        plan.isCompleted,
                        true
                    )
                }.let { plans ->
                    CourseProgressEntity(
                        0,
                        course.id,
                        plans
                    )
                }
            }
            .toObservable()
    }

    /**
     * This returns one unsubscribed Single per category, in category order. Single.zip later
     * subscribes to all of them and hands back their results as an array in this same order.
     */
    private fun getCategoryProgressListInternal(
        planId: Int,
        categories: List<TrainingCategoryEntity>
    ): List<Single<DetailedTrainingCategoryProgressEntity>> =
        categories.map { it.id }.map { categoryId ->
            courseRepository.getDetailedCategoryProgress(planId, categoryId)
        }

    /**
     * Only weeks whose id equals weekId contribute. If weeks holds no such id, the result is
     * empty, and if the id appears twice, each copy is transformed and their results are
     * concatenated.
     */
    private fun <T> buildWeekProgress(
        weekId: Int,
        transformer: TwoArgMapper<List<DayEntity>, List<DayProgressEntity>, List<WorkoutDay>>,
        weeks: List<WeekEntity>,
        progress: PlanProgressEntity
    ): List<T> {
        // Progress weeks are keyed by workoutWeekId. If the same id appears twice, the later entry
        // wins.
        return progress.weeks.associateBy { it.workoutWeekId }
            .let { progressMap ->
                weeks.filter { it.id == weekId }.flatMap { week ->
                    val days = progressMap[weekId]?.let {
                        it.days
                    } ?: emptyList()
                    // The transformer pairs the selected week's day entities with that week's
                    // progress days, which may be an empty list.
                    val list = transformer.invoke(week.days, days)
                    // This cast is unchecked under erasure, so a T that is not a supertype of
                    // WorkoutDay fails later where elements are read, not here.
                    list.map { it as T }
                }
            }
    }
}
