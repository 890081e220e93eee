/*
 * RxJava Action that, when run, calls AuthUseCase.clearCourseDataStatic with the AuthUseCase given
 * at construction.
 */
package app.di3;

import io.reactivex.functions.Action;

public final class RunnableAdapter implements Action {
    public final AuthUseCase target;

    public RunnableAdapter(AuthUseCase authUseCase) {
        this.target = authUseCase;
    }

    @Override // Action
    public final void run() {
        AuthUseCase.clearCourseDataStatic(this.target);
    }
}
