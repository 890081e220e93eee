/*
 * Declares the workout data operations: courses, weeks, trainings, training categories, the
 * welcome video, and progress at plan, week, category and course level. Every lookup returns an
 * RxJava Single and every write a Completable, so results and failures arrive through
 * subscription; resetProgress is the one synchronous member.
 */
package app.data;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.dravera.dailypower.domain.entity.progress.CourseProgressEntity;
import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity;
import com.dravera.dailypower.domain.entity.progress.PlanProgressEntity;
import com.dravera.dailypower.domain.entity.progress.WeekProgressEntity;
import com.dravera.dailypower.domain.entity.workout.CourseEntity;
import com.dravera.dailypower.domain.entity.workout.TrainingCategoryEntity;
import com.dravera.dailypower.domain.entity.workout.TrainingCompletionEntity;
import com.dravera.dailypower.domain.entity.workout.TrainingEntity;
import com.dravera.dailypower.domain.entity.workout.WeekEntity;
import com.dravera.dailypower.domain.entity.workout.WelcomeVideoEntity;


import java.util.List;

public interface WorkoutRepository {

    Single<List<WeekEntity>> getWeeks(int courseId, int planId);

    /**
     * Identified by checkId, periodId and dayId together; setTrainingState and updateTraining use
     * only checkId and periodId.
     */
    Completable saveTrainingCompletion(int checkId, int periodId, int dayId,
                                               TrainingCompletionEntity completion);

    /**
     * Takes the completed state as a boolean, whereas updateTraining and updateWeek take it as an
     * int.
     */
    Completable setTrainingState(int checkId, int periodId, boolean completed);

    Completable clearFreePlanProgress(int planId);

    Single<PlanProgressEntity> getCoursePlanProgress(int courseId, int planId);

    Single<List<WeekProgressEntity>> getWeekProgresses(int courseId, int planId);

    Single<List<TrainingCategoryEntity>> getTrainingCategories(int courseId, int checkId, int periodId, int dayId);

    Single<WeekProgressEntity> getWeekProgress(int courseId, int periodId);

    Single<List<WeekEntity>> getWeeksForCourse(int courseId);

    Completable updateWeek(int courseId, int periodId, int completed);

    Single<List<TrainingEntity>> getTrainings(int courseId, int periodId, int dayId);

    Single<Integer> getCourseId();

    Single<PlanProgressEntity> getPlanProgress(int courseId);

    Single<WelcomeVideoEntity> getWelcomeVideo();

    Completable updateTraining(int checkId, int periodId, int completed);

    Completable clearCourse(int courseId);

    /**
     * Returns no Completable, so callers cannot chain on it or observe its completion as with the
     * other writes.
     */
    void resetProgress();

    Single<DetailedTrainingCategoryProgressEntity> getDetailedCategoryProgress(int courseId, int periodId);

    Single<CourseProgressEntity> getCourseProgress(int courseId);

    Single<List<CourseEntity>> getCourses();
}
