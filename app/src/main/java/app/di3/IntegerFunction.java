package app.di3;

/**
 * The input must be an Integer. It goes to loadPlanById with the bound use case.
 */
public final class IntegerFunction implements mb.g_2 {
    public final CourseProgressUseCase owner;

    public IntegerFunction(CourseProgressUseCase courseProgressUseCase) {
        this.owner = courseProgressUseCase;
    }

    @Override // mb.g_2
    public final Object apply(Object obj) {
        return CourseProgressUseCase.loadPlanById(this.owner, (Integer) obj);
    }
}
