/*
 * Builds a version string through Firebase components. describeComponent registers
 * VersionInfoSource as depending on the set of VersionEntry components, with VersionInfoProvider
 * as its factory. That factory calls fromContainer, which joins the container's entries once into
 * a fixed label. Each getVersionString call then appends whatever entries VersionRegistry holds at
 * that moment, so later registry changes appear while the container part stays the same.
 */
package app.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class VersionInfo implements VersionInfoSource {
    private final String label;
    private final VersionRegistry infoSource;

    VersionInfo(Set<VersionEntry> entries, VersionRegistry infoSource) {
        this.label = joinEntries(entries);
        this.infoSource = infoSource;
    }

    /**
     * VersionInfoProvider.create forwards to fromContainer, so instances reached through this chain
     * come from there.
     */
    public static Component<VersionInfoSource> describeComponent() {
        return Component
                .builder(VersionInfoSource.class)
                .add(Dependency.setOf(VersionEntry.class))
                .factory(VersionInfoProvider.getInstance())
                .build();
    }

    static VersionInfoSource fromContainer(ComponentContainer container) {
        return new VersionInfo(container.setOf(VersionEntry.class), VersionRegistry.getInstance());
    }

    // Joins entries as "name/version" pairs separated by spaces.
    private static String joinEntries(Set<VersionEntry> entries) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<VersionEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            VersionEntry entry = iterator.next();
            stringBuilder.append(entry.getName());
            stringBuilder.append('/');
            stringBuilder.append(entry.getVersion());
            // The space goes only between entries, never after the last one. Two entries therefore
            // give "a/1 b/2" in the set's iteration order, and an empty set gives an empty string.
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    @Override // app.version.VersionInfoSource
    public String getVersionString() {
        // Returning the bare label when the registry is empty avoids a trailing space after it.
        if (this.infoSource.getEntries().isEmpty()) {
            return this.label;
        }
        return this.label + " " + joinEntries(this.infoSource.getEntries());
    }
}
