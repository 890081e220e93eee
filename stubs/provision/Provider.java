// Stands in for javax.inject.Provider under its readable build-time alias provision.Provider.
package provision;

public interface Provider<T> extends javax.inject.Provider<T> {
}
