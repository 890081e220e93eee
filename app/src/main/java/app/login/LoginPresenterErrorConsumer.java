package app.login;

public final class LoginPresenterErrorConsumer implements mb.e_2 {
    public final RestorePresenter presenter;

    public LoginPresenterErrorConsumer(RestorePresenter restorePresenter) {
        this.presenter = restorePresenter;
    }

    @Override // mb.e_2
    public final void c(Object obj) {
        // Any non-Throwable argument throws ClassCastException before onError runs.
        this.presenter.onError((Throwable) obj);
    }
}
