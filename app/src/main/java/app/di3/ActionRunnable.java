/*
 * Adapts a DeleteAccountUseCase to an RxJava Action: running it calls
 * DeleteAccountUseCase.clearCourseDataStatic with the instance given at construction.
 */
package app.di3;

import io.reactivex.functions.Action;

public final class ActionRunnable implements Action {
    public final DeleteAccountUseCase target;

    public ActionRunnable(DeleteAccountUseCase deleteAccountUseCase) {
        this.target = deleteAccountUseCase;
    }

    @Override // Action
    public final void run() {
        DeleteAccountUseCase.clearCourseDataStatic(this.target);
    }
}
