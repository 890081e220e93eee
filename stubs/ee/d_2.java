// Stands in for Cicerone's ru.terrakok.cicerone.Navigator under its build-time name ee.d_2.
package ee;

import ru.terrakok.cicerone.Navigator;

public interface d_2 extends Navigator {
}
