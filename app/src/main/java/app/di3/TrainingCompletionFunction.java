/*
 * RxJava Function that casts each input to TrainingCompletionEntity and returns
 * CourseProgressUseCase.saveCompletion for it. The category, training and week indices are fixed
 * at construction and passed in that order. All three are plain ints, so swapping constructor
 * arguments compiles but changes which index saveCompletion receives.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.workout.TrainingCompletionEntity;

import io.reactivex.functions.Function;

public final class TrainingCompletionFunction implements Function {
    public final CourseProgressUseCase owner;
    public final int categoryIndex;
    public final int trainingIndex;
    public final int weekIndex;

    public TrainingCompletionFunction(CourseProgressUseCase courseProgressUseCase, int categoryIndex, int trainingIndex, int weekIndex) {
        this.owner = courseProgressUseCase;
        this.categoryIndex = categoryIndex;
        this.trainingIndex = trainingIndex;
        this.weekIndex = weekIndex;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return CourseProgressUseCase.saveCompletion(this.owner, this.categoryIndex, this.trainingIndex, this.weekIndex, (TrainingCompletionEntity) obj);
    }
}
