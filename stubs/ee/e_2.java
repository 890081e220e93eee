// Stands in for Cicerone's ru.terrakok.cicerone.NavigatorHolder under its build-time name ee.e_2.
package ee;

import ru.terrakok.cicerone.NavigatorHolder;

public interface e_2 extends NavigatorHolder {
}
