package app.di3;

import io.reactivex.functions.Function;
import kotlin.Pair;

/**
 * The flag and helper are fixed at construction. The input must be a Pair, or a
 * ClassCastException is thrown.
 */
public final class WelcomeVideoFunction implements Function {
    public final CourseProgressUseCase owner;
    public final boolean flag;
    public final app.mapping.Mapper helper;

    public WelcomeVideoFunction(CourseProgressUseCase courseProgressUseCase, boolean flag, app.mapping.Mapper helper) {
        this.owner = courseProgressUseCase;
        this.flag = flag;
        this.helper = helper;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return CourseProgressUseCase.progressForCourseList(this.owner, this.flag, this.helper, (Pair) obj);
    }
}
