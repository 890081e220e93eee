package app.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class VersionInfoProvider implements ComponentFactory {
    /**
     * One shared stateless instance; every create(...) call still returns a new VersionInfo through
     * fromContainer.
     */
    private static final VersionInfoProvider INSTANCE = new VersionInfoProvider();

    private VersionInfoProvider() {}

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override // ComponentFactory
    public Object create(ComponentContainer container) {
        return VersionInfo.fromContainer(container);
    }
}
