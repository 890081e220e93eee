package app.nutrition;

public class PlayerViewProvider extends u0.j_2 {
    @Override
    public w0.a_2<?> a() {
        // A new proxy is built on every call; nothing is cached here.
        return new PlayerViewProxy();
    }
}
