/*
 * Implements the repository over three Retrofit services: one for login, registration, password
 * reset and token refresh, one for courses, progress, profile, missions, tasks and image uploads,
 * and one for subscription checks. Each method takes the service's RxJava Single or Completable
 * and may map the response to domain entities through the mapper objects. Every method then ends
 * in withErrorMapping or withErrorMappingSingle, so all failures pass through mapApiError.
 * mapApiError reads the HTTP error body with the JSON reader and turns it into ServerError,
 * ApiError, or a substitute picked by a per-call error code mapper. Apart from the injected
 * dependencies, no state is held, so calls need no particular order.
 */
package app.api

import android.content.Context
import android.net.Uri
import android.util.Log
import api.json.TypedReader
import app.diet.dto.RationDto
import com.dravera.dailypower.data.exception.ApiError
import com.dravera.dailypower.data.exception.ServerError
import com.dravera.dailypower.data.request.Credentials
import com.dravera.dailypower.data.request.DeleteAccountBody
import com.dravera.dailypower.data.request.MissionUpdateBody
import com.dravera.dailypower.data.request.RestorePassRequestBody
import com.dravera.dailypower.data.request.TaskUpdateBody
import com.dravera.dailypower.data.response.ErrorResponse
import com.dravera.dailypower.data.response.Token
import com.dravera.dailypower.data.response.planner.MissionResponse
import com.dravera.dailypower.data.response.planner.TaskResponse
import com.dravera.dailypower.data.response.profile.ProfileResponse
import com.dravera.dailypower.data.response.reason.ReasonResponse
import com.dravera.dailypower.data.response.workout.CourseResponse
import com.dravera.dailypower.data.response.workout.FreePlanProgressResponse
import com.dravera.dailypower.data.response.workout.FreeWeekProgressResponse
import com.dravera.dailypower.data.response.workout.FreeWeekResponse
import com.dravera.dailypower.data.response.workout.WelcomeVideoResponse
import com.dravera.dailypower.data.response.workout.toEntity
import com.dravera.dailypower.domain.entity.progress.CourseProgressEntity
import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity
import com.dravera.dailypower.domain.entity.progress.PlanProgressEntity
import com.dravera.dailypower.domain.entity.progress.WeekProgressEntity
import com.dravera.dailypower.domain.entity.workout.CourseEntity
import com.dravera.dailypower.domain.entity.workout.PlanDetailEntity
import com.dravera.dailypower.domain.entity.workout.TrainingCompletionEntity
import com.dravera.dailypower.domain.entity.workout.WelcomeVideoEntity
import io.reactivex.Completable
import io.reactivex.Single
import reason.mapper.ImageRequestMapper
import reason.mapper.PlanMapper
import reason.mapper.WeekMapper
import retrofit2.HttpException
import retrofit2.Response

/**
 * context is used only to turn an image Uri into a request body for the profile uploads.
 */
class RemoteApiRepository(
    private val context: Context,
    private val publicApi: AuthService,
    private val securedApi: DailyPowerApi,
    private val nextApi: SubscriptionService,
    private val jsonConverter: TypedReader
) : DailyPowerRepository {

    /**
     * Returns null for every code, so mapApiError falls back to ApiError(message). It is the
     * default mapper for Completable calls.
     */
    private object NoErrorMapper : (Int) -> Throwable? {
        override fun invoke(code: Int): Throwable? = null
    }

    /**
     * Behaves the same as NoErrorMapper: no code is ever substituted. It is the default mapper for
     * Single calls.
     */
    private object NullErrorMapper : (Int) -> Throwable? {
        override fun invoke(code: Int): Throwable? = null
    }

    /**
     * Used only by refreshToken. When the server's error code equals BAD_CREDENTIALS, the failure
     * is replaced by an ApiError carrying the INVALID_TOKEN code and an empty message. Any other
     * code returns null, so the caller gets the plain ApiError.
     */
    private object BadCredentialsMapper : (Int) -> Throwable? {
        override fun invoke(code: Int): Throwable? {
            return if (ApiError.Type.BAD_CREDENTIALS.code == code) {
                ApiError(ErrorResponse(ApiError.Type.INVALID_TOKEN.code, ""))
            } else {
                null
            }
        }
    }

    companion object {
        /**
         * Maps each response through WeekMapper and keeps the server's order, which sortCourses
         * then relies on for ties.
         */
        private fun List<CourseResponse>.mapCourses() =
            map { WeekMapper.toCourseEntity(it) }

        /**
         * sortedBy is stable and returns a new list. For example, sort keys 2, 1, 2 come out as 1,
         * 2, 2, with the two courses keyed 2 still in their original order.
         */
        private fun List<CourseEntity>.sortCourses() =
            sortedBy { it.sort }
    }

    /**
     * Mapping and sorting happen before the error mapping. An exception thrown by a mapper is not
     * an HttpException, so it reaches the subscriber unchanged.
     */
    override fun getCourses(): Single<List<CourseEntity>> =
        securedApi.getCourses()
            .map { it.mapCourses() }
            .map { it.sortCourses() }
            .withErrorMappingSingle()

    override fun getCourseProgresses(): Single<List<CourseProgressEntity>> =
        securedApi.getCourseProgresses()
            .withErrorMappingSingle()

    override fun getTrainingCategoryProgress(trainingCategoryId: Int): Single<DetailedTrainingCategoryProgressEntity> =
        securedApi.getTrainingCategoryProgress(trainingCategoryId)
            .withErrorMappingSingle()

    override fun getPlanDetail(id: Int, courseId: Int): Single<PlanDetailEntity> =
        securedApi.getPlanDetail(id, courseId)
            .withErrorMappingSingle()

    override fun getPlanProgress(id: Int): Single<PlanProgressEntity> =
        securedApi.getFreePlanProgress(id)
            .map {
                it.mapPlanProgress(id)
            }
            .withErrorMappingSingle()

    override fun getFreeWeekProgress(id: Int): Single<WeekProgressEntity> =
        securedApi.getFreeWeekProgress(id)
            .map {
                it.mapWeekProgress(id)
            }
            .withErrorMappingSingle()

    override fun getWorkoutPlanProgress(
        id: Int,
        courseId: Int
    ): Single<PlanProgressEntity> =
        securedApi.getPlanProgress(id, courseId)
            .withErrorMappingSingle()

    override fun completeTraining(
        id: Int,
        courseId: Int,
        trainingCompletionEntity: TrainingCompletionEntity
    ): Completable =
        securedApi.completeTraining(id, courseId, trainingCompletionEntity)
            .withErrorMapping()

    /**
     * all = true passes null for the third argument, and all = false passes the string "1". How
     * each value is sent and read is set by the service interface and the server.
     */
    override fun resetPlanProgress(id: Int, courseId: Int, all: Boolean): Completable =
        securedApi.resetPlanProgress(id, courseId, if (all) null else "1")
            .withErrorMapping()

    override fun deleteFreePlanProgress(id: Int): Completable =
        securedApi.deleteFreePlanProgress(id)
            .withErrorMapping()

    override fun getProfile(): Single<ProfileResponse> =
        securedApi.getProfile()
            .withErrorMappingSingle()

    override fun deleteTaskGroup(groupId: Int): Completable =
        securedApi.deleteTaskGroup(groupId)
            .withErrorMapping()

    override fun login(email: CharSequence, pass: CharSequence): Single<Token> =
        publicApi.login(Credentials(email.toString(), pass.toString()))
            .withErrorMappingSingle()

    override fun resetPassword(email: CharSequence): Completable {
        return publicApi.resetPassword(RestorePassRequestBody(email.toString()))
            .withErrorMapping()
    }

    override fun register(email: CharSequence, pass: CharSequence): Single<Token> =
        publicApi.register(Credentials(email.toString(), pass.toString()))
            .withErrorMappingSingle()

    /**
     * The only call with a custom mapper: a bad-credentials response to a refresh is reported as
     * an invalid token.
     */
    override fun refreshToken(token: Token): Single<Token> =
        publicApi.refreshToken(token)
            .withErrorMappingSingle(BadCredentialsMapper)

    override fun deleteAccount(pass: CharSequence): Completable =
        securedApi.deleteAccount(DeleteAccountBody(pass.toString()))
            .withErrorMapping()

    override fun getRations(): Single<List<RationDto>> =
        securedApi.getRations()
            .withErrorMappingSingle()

    /**
     * Takes the first element of the returned collection. An empty collection makes firstOrError
     * fail with NoSuchElementException, which mapApiError leaves as it is.
     */
    override fun getReasons(): Single<ReasonResponse> =
        securedApi.getReasons()
            .flattenAsObservable {
                it
            }
            .firstOrError()
            .withErrorMappingSingle()

    override fun getMissions(): Single<List<MissionResponse>> = securedApi.getMissions()
        .withErrorMappingSingle()

    override fun getTasks(missionId: Int): Single<List<TaskResponse>> =
        securedApi.getTasks(missionId)
            .withErrorMappingSingle()

    override fun getWelcomeVideo(): Single<WelcomeVideoEntity> =
        securedApi.getWelcomeVideo()
            .map {
                it.mapWelcomeVideo()
            }
            .withErrorMappingSingle(NullErrorMapper)

    /**
     * The request body is built at once when this method runs, before anyone subscribes. Anything
     * toRequestBody throws is therefore thrown by this method instead of being emitted by the
     * Single.
     */
    override fun uploadProfileImageAfter(image: Uri): Single<ProfileResponse> {
        val rawImage = ImageRequestMapper.toRequestBody(context, image)
        return securedApi.uploadProfileImageAfter(rawImage)
            .withErrorMappingSingle()
    }

    override fun uploadProfileImageBefore(image: Uri): Single<ProfileResponse> {
        val rawImage = ImageRequestMapper.toRequestBody(context, image)
        return securedApi.uploadProfileImageBefore(rawImage)
            .withErrorMappingSingle()
    }

    override fun createMission(missionBody: MissionUpdateBody): Single<MissionResponse> =
        securedApi.createMission(missionBody)
            .withErrorMappingSingle()

    override fun updateMission(
        missionId: Int,
        missionBody: MissionUpdateBody
    ): Single<MissionResponse> =
        securedApi.updateMission(missionId, missionBody)
            .withErrorMappingSingle()

    override fun deleteTask(taskId: Int): Completable =
        securedApi.deleteTask(taskId)
            .withErrorMapping()

    override fun createTask(missionId: Int, taskBody: TaskUpdateBody): Single<TaskResponse> =
        securedApi.createTask(missionId, taskBody)
            .withErrorMappingSingle()

    override fun updateTask(taskId: Int, taskBody: TaskUpdateBody): Single<TaskResponse> =
        securedApi.updateTask(taskId, taskBody)
            .withErrorMappingSingle()

    override fun getFreePlanDetail(id: Int): Single<PlanDetailEntity> =
        securedApi.getFreeWeeks(id)
            .map {
                it.mapPlanDetail(id)
            }
            .withErrorMappingSingle()

    override fun completeFreeTraining(id: Int): Completable =
        securedApi.completeFreeTraining(id)
            .withErrorMapping()

    override fun completeFreeDay(id: Int): Completable =
        securedApi.completeFreeDay(id)
            .withErrorMapping()

    /**
     * The raw Retrofit Response is unwrapped by extractBody, so a successful HTTP call with a null
     * body yields an empty string rather than an error.
     */
    override fun checkSubscription(email: CharSequence): Single<String> =
        nextApi.checkSubscriptionActive(email.toString())
            .map {
                it.extractBody()
            }
            .withErrorMappingSingle()

    // Weeks without any days are left out of the plan
    private fun List<FreeWeekResponse>.mapPlanDetail(id: Int): PlanDetailEntity {
        val detailedWeeks = map { k: FreeWeekResponse ->
            PlanMapper.toWeekEntity(k)
        }
            .filterTo(mutableListOf()) {
                it.days.isNotEmpty()
            }
        // Only the id and the weeks come from the response. The name is an empty string and the
        // other four fields are null. For example, three weeks where the middle one has no days
        // give a plan with two weeks.
        return PlanDetailEntity(id, "", null, null, null, null, detailedWeeks)
    }

    private fun FreePlanProgressResponse.mapPlanProgress(planId: Int) = PlanMapper.toPlanProgressEntity(this, planId)

    private fun FreeWeekProgressResponse.mapWeekProgress(weekId: Int) = WeekMapper.toWeekProgressEntity(this, weekId)

    private fun WelcomeVideoResponse.mapWelcomeVideo() = toEntity()

    /**
     * Errors that are not HttpException, and HttpExceptions without a response, come back
     * unchanged. The error body is parsed inside runCatching, so malformed or missing JSON yields
     * a null message instead of a second exception.
     */
    private fun Throwable.mapApiError(errorCodeMapper: (Int) -> Throwable?): Throwable {
        return if (this is HttpException) {
            this.response()?.let { response ->
                val message = response.errorBody()?.let { body ->
                    runCatching { jsonConverter.fromJson(ErrorResponse::class.java, body) }.getOrNull()
                }

                when {
                    // The status check runs before the code mapper, so 5xx responses never reach
                    // it. For example, a 503 becomes ServerError even when its body could not be
                    // parsed and the message is null. A 400 whose body parses with error X becomes
                    // errorCodeMapper(X), or ApiError(message) if that returns null. A 404 with an
                    // unparseable body reaches else -> null, and the ?: keeps the original
                    // HttpException.
                    response.code() >= 500 -> ServerError(message)
                    message != null -> errorCodeMapper(message.error) ?: ApiError(message)
                    else -> null
                }
            } ?: this
        } else {
            this
        }
    }

    private fun Completable.withErrorMapping(
        errorCodeMapper: (Int) -> Throwable? = NoErrorMapper
    ): Completable {
        // Only the error path is replaced. Completion passes through untouched, and the resulting
        // Completable fails with the mapped throwable.
        return onErrorResumeNext { error: Throwable -> Completable.error(error.mapApiError(errorCodeMapper)) }
    }

    private fun <T : Any> Single<T>.withErrorMappingSingle(
        errorCodeMapper: (Int) -> Throwable? = NullErrorMapper
    ): Single<T> {
        // The mapped throwable is re-emitted as a Single error of the same type T, so success
        // values reach the subscriber unchanged.
        return onErrorResumeNext { error: Throwable -> Single.error<T>(error.mapApiError(errorCodeMapper)) }
    }

    /**
     * Logs the request URL and the response body at debug level before returning the body. A null
     * body gives an empty string.
     */
    private fun Response<*>.extractBody(): String {
        Log.d("DEBUG", "Request url: ${this.raw().request().url()}")
        Log.d("DEBUG", "Response body: ${this.body()}")
        return this.body() as String? ?: ""
    }
}
