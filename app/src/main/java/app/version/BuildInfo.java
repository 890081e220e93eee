package app.version;

import kotlin.KotlinVersion;

public final class BuildInfo {
    // Returns null when the class is not available at runtime.
    public static String readBuildInfo() {
        // Only NoClassDefFoundError is caught; any other throwable from this line reaches the
        // caller.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}
