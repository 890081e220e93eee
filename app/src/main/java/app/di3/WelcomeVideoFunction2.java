package app.di3;

import com.dravera.dailypower.domain.entity.workout.WelcomeVideoEntity;

/**
 * The input must be a WelcomeVideoEntity. transformWelcome receives it with the bound helper.
 */
public final class WelcomeVideoFunction2 implements mb.g_2 {
    public final app.mapping.Mapper helper;

    public WelcomeVideoFunction2(app.mapping.Mapper helper) {
        this.helper = helper;
    }

    @Override // mb.g_2
    public final Object apply(Object obj) {
        return CourseProgressUseCase.transformWelcome(this.helper, (WelcomeVideoEntity) obj);
    }
}
