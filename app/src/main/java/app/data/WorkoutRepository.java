package app.data;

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

import hb.q_2;

import java.util.List;

public interface WorkoutRepository {

    /**
     * Keyed by course and plan; getWeeksForCourse uses the course id only.
     */
    q_2<List<WeekEntity>> getWeeks(int courseId, int planId);

    /**
     * Keyed by checkId, periodId and dayId, not by courseId.
     */
    hb.b_2 saveTrainingCompletion(int checkId, int periodId, int dayId,
                                               TrainingCompletionEntity completion);

    /**
     * Takes completed as a boolean, whereas updateWeek and updateTraining take an int.
     */
    hb.b_2 setTrainingState(int checkId, int periodId, boolean completed);

    hb.b_2 removeCourse(int courseId);

    q_2<PlanProgressEntity> getCoursePlanProgress(int courseId, int planId);

    q_2<List<WeekProgressEntity>> getWeekProgresses(int courseId, int planId);

    /**
     * Needs all four ids: course, check, period and day.
     */
    q_2<List<TrainingCategoryEntity>> getTrainingCategories(int courseId, int checkId, int periodId, int dayId);

    q_2<WeekProgressEntity> getWeekProgress(int courseId, int periodId);

    q_2<List<WeekEntity>> getWeeksForCourse(int courseId);

    hb.b_2 updateWeek(int courseId, int periodId, int completed);

    /**
     * Uses the same period and day ids as getTrainingCategories, but keyed by course rather than
     * check.
     */
    q_2<List<TrainingEntity>> getTrainings(int courseId, int periodId, int dayId);

    q_2<Integer> getCourseId();

    q_2<PlanProgressEntity> getPlanProgress(int courseId);

    q_2<WelcomeVideoEntity> getWelcomeVideo();

    /**
     * Keyed by checkId and periodId, like setTrainingState, but completed is an int.
     */
    hb.b_2 updateTraining(int checkId, int periodId, int completed);

    hb.b_2 clearCourse(int courseId);

    /**
     * The only method here that returns nothing and runs synchronously.
     */
    void resetProgress();

    q_2<DetailedTrainingCategoryProgressEntity> getDetailedCategoryProgress(int courseId, int periodId);

    q_2<CourseProgressEntity> getCourseProgress(int courseId);

    q_2<List<CourseEntity>> getCourses();
}
