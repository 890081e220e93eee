// Stands in for Cicerone's ru.terrakok.cicerone.NavigatorHolder under its readable build-time alias navigation.NavigatorHolder.
package navigation;

/**
 * The generated copy writes it with a type argument (the router type), which the real
 * NavigatorHolder does not take; the parameter is kept only so that copy compiles.
 */
public interface NavigatorHolder<T> extends ru.terrakok.cicerone.NavigatorHolder {
}
