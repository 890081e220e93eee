/*
 * Gives the app one source for auth, content, planner, diet, account, subscription and progress
 * data, taking plain values such as CharSequence credentials, booleans and Uri. It returns a mix
 * of response and domain types. Its methods line up with the AuthService, DailyPowerApi and
 * SubscriptionService calls, but several signatures differ from theirs. An implementation built on
 * those services therefore has to build request bodies and map result types itself.
 */
package app.api;

import android.net.Uri;

import app.diet.dto.RationDto;

import com.dravera.dailypower.data.request.MissionUpdateBody;
import com.dravera.dailypower.data.request.TaskUpdateBody;
import com.dravera.dailypower.data.response.Token;
import com.dravera.dailypower.data.response.planner.MissionResponse;
import com.dravera.dailypower.data.response.planner.TaskResponse;
import com.dravera.dailypower.data.response.profile.ProfileResponse;
import com.dravera.dailypower.data.response.reason.ReasonResponse;
import com.dravera.dailypower.domain.entity.progress.CourseProgressEntity;
import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity;
import com.dravera.dailypower.domain.entity.progress.PlanProgressEntity;
import com.dravera.dailypower.domain.entity.progress.WeekProgressEntity;
import com.dravera.dailypower.domain.entity.workout.CourseEntity;
import com.dravera.dailypower.domain.entity.workout.PlanDetailEntity;
import com.dravera.dailypower.domain.entity.workout.TrainingCompletionEntity;
import com.dravera.dailypower.domain.entity.workout.WelcomeVideoEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Repository contract for the app. Lookups return Single and calls with no result return Completable.
 */
public interface DailyPowerRepository {
  Single<Token> register(CharSequence email, CharSequence password);

  Single<Token> login(CharSequence email, CharSequence password);

  Single<Token> refreshToken(Token token);

  /**
   * Takes only an email, where AuthService.resetPassword expects a RestorePassRequestBody.
   */
  Completable resetPassword(CharSequence email);

  Single<WelcomeVideoEntity> getWelcomeVideo();

  /**
   * Returns a single ReasonResponse, while DailyPowerApi.getReasons yields a list of them.
   */
  Single<ReasonResponse> getReasons();

  Single<List<CourseEntity>> getCourses();

  Single<ProfileResponse> getProfile();

  /**
   * The caller passes the image as a Uri, while DailyPowerApi expects a RequestBody for the same
   * upload.
   */
  Single<ProfileResponse> uploadProfileImageBefore(Uri imageUri);

  Single<ProfileResponse> uploadProfileImageAfter(Uri imageUri);

  Single<List<MissionResponse>> getMissions();

  Single<List<TaskResponse>> getTasks(int missionId);

  Single<MissionResponse> createMission(MissionUpdateBody body);

  Single<TaskResponse> createTask(int missionId, TaskUpdateBody body);

  Completable deleteTask(int taskId);

  Completable deleteTaskGroup(int groupId);

  Single<TaskResponse> updateTask(int taskId, TaskUpdateBody body);

  Single<MissionResponse> updateMission(int groupId, MissionUpdateBody body);

  Single<List<RationDto>> getRations();

  /**
   * Takes only the password, where DailyPowerApi.deleteAccount sends a DeleteAccountBody.
   */
  Completable deleteAccount(CharSequence password);

  /**
   * Resolves to a plain String, whereas SubscriptionService wraps the body in a Response that also
   * carries the HTTP status.
   */
  Single<String> checkSubscription(CharSequence email);

  Single<List<CourseProgressEntity>> getCourseProgresses();

  Single<DetailedTrainingCategoryProgressEntity> getTrainingCategoryProgress(int categoryId);

  Single<PlanProgressEntity> getWorkoutPlanProgress(int courseId, int planId);

  /**
   * saveLast is a boolean here but a String query value in DailyPowerApi.resetPlanProgress.
   */
  Completable resetPlanProgress(int courseId, int planId, boolean saveLast);

  Completable deleteFreePlanProgress(int planId);

  Completable completeTraining(int courseId, int trainingId, TrainingCompletionEntity completion);

  Completable completeFreeTraining(int trainingId);

  Completable completeFreeDay(int dayId);

  /**
   * Returns WeekProgressEntity, while DailyPowerApi.getFreeWeekProgress yields
   * FreeWeekProgressResponse.
   */
  Single<WeekProgressEntity> getFreeWeekProgress(int weekId);

  /**
   * Takes only a plan id, unlike getWorkoutPlanProgress, which needs both course and plan ids.
   */
  Single<PlanProgressEntity> getPlanProgress(int planId);

  Single<PlanDetailEntity> getPlanDetail(int courseId, int planId);

  Single<PlanDetailEntity> getFreePlanDetail(int planId);
}
