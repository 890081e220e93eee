// Stands in for javax.inject.Provider under its readable build-time alias hc.Provider.
package hc;

public interface Provider<T> extends javax.inject.Provider<T> {
}
