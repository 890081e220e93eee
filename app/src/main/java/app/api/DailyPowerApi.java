/*
 * Declares the app backend's HTTP endpoints as a Retrofit interface, with each path relative to
 * the base URL given when the Retrofit instance is built. Reads return a Single that emits one
 * decoded body or an error, and calls whose response body is not needed return a Completable.
 * Planner calls address task groups and tasks by integer ids placed in the path. Progress calls
 * sit under user/progress, partly mirroring the workout and free-plan content paths. Nothing is
 * sent until the returned Single or Completable is subscribed, and each subscription makes its own
 * request.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.diet.dto.RationDto;

import com.dravera.dailypower.data.request.DeleteAccountBody;
import com.dravera.dailypower.data.request.MissionUpdateBody;
import com.dravera.dailypower.data.request.TaskUpdateBody;
import com.dravera.dailypower.data.response.planner.MissionResponse;
import com.dravera.dailypower.data.response.planner.TaskResponse;
import com.dravera.dailypower.data.response.profile.ProfileResponse;
import com.dravera.dailypower.data.response.reason.ReasonResponse;
import com.dravera.dailypower.data.response.workout.CourseResponse;
import com.dravera.dailypower.data.response.workout.FreePlanProgressResponse;
import com.dravera.dailypower.data.response.workout.FreeWeekProgressResponse;
import com.dravera.dailypower.data.response.workout.FreeWeekResponse;
import com.dravera.dailypower.data.response.workout.WelcomeVideoResponse;
import com.dravera.dailypower.domain.entity.progress.CourseProgressEntity;
import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity;
import com.dravera.dailypower.domain.entity.progress.PlanProgressEntity;
import com.dravera.dailypower.domain.entity.workout.PlanDetailEntity;
import com.dravera.dailypower.domain.entity.workout.TrainingCompletionEntity;

import okhttp3.RequestBody;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface DailyPowerApi {
  @GET("v3/mobile/content/training_pinned_video")
  Single<WelcomeVideoResponse> getWelcomeVideo();

  @GET("v3/mobile/motivations")
  Single<List<ReasonResponse>> getReasons();

  @GET("v3/mobile/all_courses")
  Single<List<CourseResponse>> getCourses();

  @GET("v3/mobile/profile")
  Single<ProfileResponse> getProfile();

  // The part name carries the file name into the multipart Content-Disposition header.
  @Multipart
  @POST("v3/mobile/profile/images/before")
  Single<ProfileResponse> uploadProfileImageBefore(
          @Part("image\"; filename=\"image.jpg") RequestBody image);

  /**
   * Uses the same part layout as the before upload, so both send a file named image.jpg and differ
   * only in the endpoint.
   */
  @Multipart
  @POST("v3/mobile/profile/images/after")
  Single<ProfileResponse> uploadProfileImageAfter(
          @Part("image\"; filename=\"image.jpg") RequestBody image);

  @GET("v3/mobile/task-groups")
  Single<List<MissionResponse>> getMissions();

  /**
   * The path calls a mission a task group; DailyPowerRepository's getTasks and createTask name the
   * same value missionId.
   */
  @GET("v3/mobile/task-groups/{groupId}/tasks")
  Single<List<TaskResponse>> getTasks(@Path("groupId") int groupId);

  /**
   * Creation posts to the collection path and emits the mission as the server returns it.
   */
  @POST("v3/mobile/task-groups")
  Single<MissionResponse> createMission(@Body MissionUpdateBody body);

  @POST("v3/mobile/task-groups/{groupId}/tasks")
  Single<TaskResponse> createTask(@Path("groupId") int groupId,
      @Body TaskUpdateBody body);

  /**
   * Deletes carry no body; the Completable completes on a successful status and errors with the
   * HTTP failure otherwise.
   */
  @DELETE("v3/mobile/tasks/{taskId}")
  Completable deleteTask(@Path("taskId") int taskId);

  @DELETE("v3/mobile/task-groups/{groupId}")
  Completable deleteTaskGroup(@Path("groupId") int groupId);

  /**
   * Updates use PUT on the item path and reuse the same body type as creation.
   */
  @PUT("v3/mobile/tasks/{taskId}")
  Single<TaskResponse> updateTask(@Path("taskId") int taskId,
      @Body TaskUpdateBody body);

  @PUT("v3/mobile/task-groups/{groupId}")
  Single<MissionResponse> updateMission(@Path("groupId") int groupId,
      @Body MissionUpdateBody body);

  @GET("v3/mobile/rations")
  Single<List<RationDto>> getRations();

  /**
   * Sent as a POST with a DeleteAccountBody payload rather than as a DELETE.
   */
  @POST("v3/mobile/delete_account")
  Completable deleteAccount(@Body DeleteAccountBody body);

  @GET("v3/mobile/free_plans/{planId}/weeks")
  Single<List<FreeWeekResponse>> getFreeWeeks(@Path("planId") int planId);

  /**
   * Several progress calls decode straight into domain entity types rather than response classes.
   */
  @GET("v3/mobile/user/progress/workouts/")
  Single<List<CourseProgressEntity>> getCourseProgresses();

  @GET("v3/mobile/user/progress/training-category/{trainingCategoryId}")
  Single<DetailedTrainingCategoryProgressEntity> getTrainingCategoryProgress(
          @Path("trainingCategoryId") int categoryId
  );

  @GET("v3/mobile/user/progress/workouts/{courseId}/plans/{planId}")
  Single<PlanProgressEntity> getPlanProgress(
      @Path("courseId") int courseId,
      @Path("planId") int planId
  );

  @GET("v3/mobile/user/progress/free_weeks/{weekId}")
  Single<FreeWeekProgressResponse> getFreeWeekProgress(@Path("weekId") int weekId);

  /**
   * save_last becomes a query parameter; Retrofit leaves it out of the URL when it is null and
   * otherwise sends the string as given.
   */
  @DELETE("v3/mobile/user/progress/workouts/{courseId}/plans/{planId}")
  Completable resetPlanProgress(
      @Path("courseId") int courseId,
      @Path("planId") int planId,
      @Query("save_last") String save_last
  );

  /**
   * Free-plan progress is keyed by plan id alone, unlike workout plan progress, which needs both
   * course and plan.
   */
  @DELETE("v3/mobile/user/progress/free_plans/{planId}")
  Completable deleteFreePlanProgress(
      @Path("planId") int planId
  );

  @GET("v3/mobile/workouts/{courseId}/plans/{planId}")
  Single<PlanDetailEntity> getPlanDetail(
      @Path("courseId") int courseId,
      @Path("planId") int planId
  );

  @GET("v3/mobile/user/progress/free_plans/{planId}")
  Single<FreePlanProgressResponse> getFreePlanProgress(
      @Path("planId") int planId
  );

  /**
   * The course and training ids fill the path, and the completion entity travels in the body.
   */
  @PUT("v3/mobile/user/progress/workouts/{courseId}/trainings/{trainingId}")
  Completable completeTraining(
    @Path("courseId") int courseId,
    @Path("trainingId") int trainingId,
    @Body TrainingCompletionEntity body
  );

  @PUT("v3/mobile/free_trainings/{trainingId}")
  Completable completeFreeTraining(
      @Path("trainingId") int trainingId
  );

  /**
   * Marks a free day complete the same way, with an empty PUT keyed by the day id.
   */
  @PUT("v3/mobile/free_days/{dayId}")
  Completable completeFreeDay(
      @Path("dayId") int dayId
  );
}
