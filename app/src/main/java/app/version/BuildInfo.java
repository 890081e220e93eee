package app.version;

public final class BuildInfo {
    // Returns null when the class is not available at runtime.
    public static String readBuildInfo() {
        // Only NoClassDefFoundError is caught; any other throwable from this line reaches the
        // caller.
        try {
            return ic.g_2.i.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}
