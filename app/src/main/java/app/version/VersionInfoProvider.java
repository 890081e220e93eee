package app.version;

final class VersionInfoProvider implements b6.g_2 {
    /**
     * One shared stateless instance; every a(...) call still returns a new VersionInfo through
     * fromContainer.
     */
    private static final VersionInfoProvider INSTANCE = new VersionInfoProvider();

    private VersionInfoProvider() {}

    public static b6.g_2 getInstance() {
        return INSTANCE;
    }

    @Override // b6.g_2
    public Object a(b6.e_2 container) {
        return VersionInfo.fromContainer(container);
    }
}
