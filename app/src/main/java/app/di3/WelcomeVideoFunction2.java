/*
 * RxJava Function that casts each input to WelcomeVideoEntity and returns
 * CourseProgressUseCase.transformWelcome, applied with the Mapper given at construction.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.workout.WelcomeVideoEntity;

import io.reactivex.functions.Function;

public final class WelcomeVideoFunction2 implements Function {
    public final app.mapping.Mapper helper;

    public WelcomeVideoFunction2(app.mapping.Mapper helper) {
        this.helper = helper;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return CourseProgressUseCase.transformWelcome(this.helper, (WelcomeVideoEntity) obj);
    }
}
