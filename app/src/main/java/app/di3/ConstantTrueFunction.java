package app.di3;

public final class ConstantTrueFunction implements mb.g_2 {
    public final CourseProgressUseCase owner;
    public final app.mapping.Mapper helper;

    public ConstantTrueFunction(CourseProgressUseCase courseProgressUseCase, app.mapping.Mapper helper) {
        this.owner = courseProgressUseCase;
        this.helper = helper;
    }

    @Override // mb.g_2
    public final Object apply(Object obj) {
        // The input is ignored, and loadFiltered always receives Boolean.TRUE.
        return CourseProgressUseCase.loadFiltered(this.owner, this.helper, Boolean.TRUE);
    }
}
