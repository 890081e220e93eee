// Stands in for Cicerone 5's ru.terrakok.cicerone.NavigatorHolder (the artifact is not served).
package ru.terrakok.cicerone;

/** Where the current screen attaches its navigator (on resume) and detaches it (on pause). */
public interface NavigatorHolder {

    /** Attaches the navigator and applies every command held while none was attached. */
    void setNavigator(Navigator navigator);

    /** Detaches the navigator; commands are held from now on. */
    void removeNavigator();
}
