// Stands in for com.arellomobile.mvp.PresenterBinder under its build-time name u0.g_2 (a() = getPresenterFields()).
package u0;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public abstract class g_2<T> extends PresenterBinder<T> {

    /** The generated binder's field list (getPresenterFields under its build-time name). */
    public abstract List<v0.a_2<T>> a();

    @Override
    public List<PresenterField<T>> getPresenterFields() {
        return new ArrayList<PresenterField<T>>(a());
    }
}
