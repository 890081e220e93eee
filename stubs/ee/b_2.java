// Stands in for Cicerone's ru.terrakok.cicerone.Cicerone under its build-time name ee.b_2.
package ee;

import ru.terrakok.cicerone.BaseRouter;
import ru.terrakok.cicerone.Cicerone;

public class b_2<T extends BaseRouter> extends Cicerone<T> {
    protected b_2(T router) {
        super(router);
    }
}
