package app.register;

public class ViewStateFactory extends u0.j_2 {
    @Override
    public w0.a_2<?> a() {
        // Every call returns a new dispatcher; no instance is shared between calls.
        return new LoginViewDispatcher();
    }
}
