// Stands in for Cicerone's ru.terrakok.cicerone.BaseRouter under its build-time name ee.a_2.
package ee;

import ru.terrakok.cicerone.BaseRouter;

public abstract class a_2 extends BaseRouter {
}
