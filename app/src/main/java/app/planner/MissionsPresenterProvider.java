package app.planner;

public class MissionsPresenterProvider extends u0.j_2 {

    /**
     * Returns a new dispatcher on every call. None is cached.
     */
    @Override
    public w0.a_2<?> a() {
        return new MissionsViewDispatcher();
    }
}
