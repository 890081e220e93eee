package app.di3;

/**
 * Each run() calls clearCourseDataStatic for the bound AuthUseCase.
 */
public final class RunnableAdapter implements mb.a_2 {
    public final AuthUseCase target;

    public RunnableAdapter(AuthUseCase authUseCase) {
        this.target = authUseCase;
    }

    @Override // mb.a_2
    public final void run() {
        AuthUseCase.clearCourseDataStatic(this.target);
    }
}
