// Stands in for com.arellomobile.mvp.presenter.PresenterField under its build-time name v0.a_2 (a = bind, e = providePresenter).
package v0;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;

public abstract class a_2<T> extends PresenterField<T> {

    /**
     * The Moxy 1.5 constructor shape the generated binders use. moxy-x keeps no presenter type
     * (every presenter is local), so {@code type} is not passed on.
     */
    protected a_2(String tag, b_2 type, String presenterId,
            Class<? extends MvpPresenter> presenterClass) {
        super(tag, presenterId, presenterClass);
    }

    /** bind under its build-time name. */
    public abstract void a(T target, MvpPresenter presenter);

    /** providePresenter under its build-time name. */
    public abstract MvpPresenter<?> e(T target);

    @Override
    public void bind(T target, MvpPresenter presenter) {
        a(target, presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(T target) {
        return e(target);
    }
}
