/*
 * RxJava Function that casts each input to WeekEntity and returns
 * CourseProgressUseCase.weekProgressSingle for it. It uses the use case and week index captured at
 * construction, so one instance always serves the same week index.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.workout.WeekEntity;

import io.reactivex.functions.Function;

public final class WeekFunction implements Function {
    public final CourseProgressUseCase owner;
    public final int weekIndex;

    public WeekFunction(CourseProgressUseCase courseProgressUseCase, int weekIndex) {
        this.owner = courseProgressUseCase;
        this.weekIndex = weekIndex;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return CourseProgressUseCase.weekProgressSingle(this.owner, this.weekIndex, (WeekEntity) obj);
    }
}
