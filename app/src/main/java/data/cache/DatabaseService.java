/*
 * Declares the local store as pairs of restore and save calls: every restore returns a Maybe and
 * every save a Completable, so a read may finish with no value and a write reports only success or
 * failure. Records are keyed by course, plan, mission, week or training category id. Plans and
 * plan progress tied to a course are kept apart from free ones, which are keyed without a course.
 */
package data.cache;

import com.dravera.dailypower.domain.entity.nutrition.RationEntity;
import com.dravera.dailypower.domain.entity.planner.MissionEntity;
import com.dravera.dailypower.domain.entity.planner.TaskEntity;
import com.dravera.dailypower.domain.entity.profile.ProfileEntity;
import com.dravera.dailypower.domain.entity.progress.CourseProgressEntity;
import com.dravera.dailypower.domain.entity.progress.DetailedTrainingCategoryProgressEntity;
import com.dravera.dailypower.domain.entity.progress.PlanProgressEntity;
import com.dravera.dailypower.domain.entity.progress.WeekProgressEntity;
import com.dravera.dailypower.domain.entity.reason.ReasonEntity;
import com.dravera.dailypower.domain.entity.workout.CourseEntity;
import com.dravera.dailypower.domain.entity.workout.PlanDetailEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * The local copy of what the server answered. A restore completes empty when nothing was saved,
 * so callers fall back to the network with switchIfEmpty.
 */
public interface DatabaseService {
    /**
     * Takes no key at all, unlike every other call here, and reports only completion or an error.
     */
    Completable clearData();

    Maybe<List<CourseEntity>> restoreCourses();

    Completable saveCourses(List<CourseEntity> courses);

    Maybe<ReasonEntity> restoreReason();

    Completable saveReason(ReasonEntity reason);

    Maybe<ProfileEntity> restoreProfile();

    Completable saveProfile(ProfileEntity profile);

    Maybe<List<RationEntity>> restoreNutrition();

    Completable saveNutrition(List<RationEntity> rations);

    Maybe<List<MissionEntity>> restoreMissions();

    Completable saveMissions(List<MissionEntity> missions);

    /**
     * Keyed by missionId, the same value saveTasks takes, so tasks are read back per mission.
     */
    Maybe<List<TaskEntity>> restoreTasks(int missionId);

    Completable saveTasks(int missionId, List<TaskEntity> tasks);

    /**
     * A course plan's detail, keyed by course and plan.
     */
    Maybe<PlanDetailEntity> restoreDetailedPlan(int courseId, int planId);

    /**
     * Takes no plan id, so the planId that restoreDetailedPlan asks for can only come from the
     * entity itself.
     */
    Completable saveDetailedPlan(int courseId, PlanDetailEntity plan);

    /**
     * A free plan's detail, keyed by the plan id alone.
     */
    Maybe<PlanDetailEntity> restoreFreeDetailedPlan(int planId);

    /**
     * Again the plan id is not passed, so the key that restoreFreeDetailedPlan uses must come from
     * the entity.
     */
    Completable saveFreeDetailedPlan(PlanDetailEntity plan);

    Maybe<CourseProgressEntity> restoreCourseProgress(int courseId);

    /**
     * Takes only the entity, while the restore takes a courseId, so the course key is read from
     * the entity.
     */
    Completable saveCourseProgress(CourseProgressEntity courseProgress);

    Maybe<PlanProgressEntity> restorePlanProgress(int courseId, int planId);

    /**
     * The courseId is passed separately and the plan id travels inside the entity;
     * restoreFreePlanProgress is the lookup with no course.
     */
    Completable savePlanProgress(int courseId, PlanProgressEntity planProgress);

    Maybe<PlanProgressEntity> restoreFreePlanProgress(int planId);

    Completable saveFreePlanProgress(PlanProgressEntity planProgress);

    Maybe<WeekProgressEntity> restoreFreeWeekProgress(int weekId);

    Completable saveFreeWeekProgress(WeekProgressEntity weekProgress);

    Maybe<DetailedTrainingCategoryProgressEntity> restoreTrainingCategoryProgress(int trainingCategoryId);

    /**
     * Unlike the other progress saves, this one takes its key as an argument next to the entity.
     */
    Completable saveTrainingCategoryProgress(int trainingCategoryId,
            DetailedTrainingCategoryProgressEntity progress);
}
