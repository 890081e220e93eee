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

import hb.Completable;
import hb.q_2;

import java.util.List;

/**
 * Repository contract for the app. Lookups return q_2 and calls with no result return Completable.
 */
public interface DailyPowerRepository {
  /**
   * Email and password come in as CharSequence, while AuthService takes a Credentials body.
   */
  q_2<Token> register(CharSequence email, CharSequence password);

  q_2<Token> login(CharSequence email, CharSequence password);

  q_2<Token> refreshToken(Token token);

  Completable resetPassword(String email);

  q_2<WelcomeVideoEntity> getWelcomeVideo();

  q_2<ReasonResponse> getReasons();

  q_2<List<CourseEntity>> getWorkouts();

  q_2<ProfileResponse> getProfile();

  q_2<ProfileResponse> uploadProfileImageBefore(Uri imageUri);

  q_2<ProfileResponse> uploadProfileImageAfter(Uri imageUri);

  q_2<List<MissionResponse>> getMissions();

  /**
   * missionId is the task-group id that DailyPowerApi.getTasks puts in its groupId path segment.
   */
  q_2<List<TaskResponse>> getTasks(int missionId);

  q_2<MissionResponse> createMission(MissionUpdateBody body);

  q_2<TaskResponse> createTask(int missionId, TaskUpdateBody body);

  Completable deleteTask(int taskId);

  /**
   * Deletes a whole mission. The id matches the groupId path segment of the task-group endpoints.
   */
  Completable deleteTaskGroup(int groupId);

  q_2<TaskResponse> updateTask(int taskId, TaskUpdateBody body);

  /**
   * groupId is the mission id, the same one used by getTasks and createTask.
   */
  q_2<MissionResponse> updateMission(int groupId, MissionUpdateBody body);

  q_2<List<RationDto>> getRations();

  Completable deleteAccount(CharSequence password);

  q_2<String> checkSubscription(CharSequence email);

  q_2<List<CourseProgressEntity>> getCourseProgress();

  q_2<DetailedTrainingCategoryProgressEntity> getTrainingCategoryProgress(int categoryId);

  q_2<PlanProgressEntity> getWorkoutPlanProgress(int courseId, int planId);

  /**
   * The API takes this flag as the save_last query string, not as a boolean.
   */
  Completable resetPlanProgress(int courseId, int planId, boolean saveLast);

  Completable deleteFreePlanProgress(int planId);

  Completable completeTraining(int courseId, int trainingId, TrainingCompletionEntity completion);

  Completable completeFreeTraining(int trainingId);

  Completable completeFreeDay(int dayId);

  /**
   * DailyPowerApi.getFreeWeekProgress yields FreeWeekProgressResponse, not this entity type.
   */
  q_2<WeekProgressEntity> getFreeWeekProgress(int weekId);

  /**
   * Takes only a plan id, unlike getWorkoutPlanProgress. The API's two-argument getPlanProgress
   * also needs a course id.
   */
  q_2<PlanProgressEntity> getPlanProgress(int planId);

  q_2<PlanDetailEntity> getPlanDetail(int courseId, int planId);

  q_2<PlanDetailEntity> getFreePlanDetail(int planId);
}
