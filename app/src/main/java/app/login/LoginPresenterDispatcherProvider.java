package app.login;

public class LoginPresenterDispatcherProvider extends u0.j_2 {
    @Override // u0.j_2
    public w0.a_2<?> a() {
        // Builds a new dispatcher on every call, so none is shared between calls.
        return new LoginViewDispatcher();
    }
}
