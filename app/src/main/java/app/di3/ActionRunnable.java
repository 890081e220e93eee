package app.di3;

/**
 * Each run() calls clearCourseDataStatic for the bound DeleteAccountUseCase.
 */
public final class ActionRunnable implements mb.a_2 {
    public final DeleteAccountUseCase target;

    public ActionRunnable(DeleteAccountUseCase deleteAccountUseCase) {
        this.target = deleteAccountUseCase;
    }

    @Override // mb.a_2
    public final void run() {
        DeleteAccountUseCase.clearCourseDataStatic(this.target);
    }
}
