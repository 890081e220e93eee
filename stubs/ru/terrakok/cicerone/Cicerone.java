// Stands in for Cicerone 5's ru.terrakok.cicerone.Cicerone (the artifact is not served).
package ru.terrakok.cicerone;

/** Holds one router and the navigator holder its commands go to. */
public class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    /**
     * Cicerone also has a create() with no argument that gives its own Router; only this form is
     * here.
     */
    public static <T extends BaseRouter> Cicerone<T> create(T customRouter) {
        return new Cicerone<T>(customRouter);
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }

    public T getRouter() {
        return router;
    }
}
