package app.di3;

/**
 * The flag and helper are fixed at construction. The input must be an ic.o_2, or a
 * ClassCastException is thrown.
 */
public final class WelcomeVideoFunction implements mb.g_2 {
    public final CourseProgressUseCase owner;
    public final boolean flag;
    public final app.mapping.Mapper helper;

    public WelcomeVideoFunction(CourseProgressUseCase courseProgressUseCase, boolean flag, app.mapping.Mapper helper) {
        this.owner = courseProgressUseCase;
        this.flag = flag;
        this.helper = helper;
    }

    @Override // mb.g_2
    public final Object apply(Object obj) {
        return CourseProgressUseCase.progressForCourseList(this.owner, this.flag, this.helper, (ic.o_2) obj);
    }
}
