/*
 * Tells the MVP library how to fill AgreementFragment's presenter field: providePresenter gets an
 * instance from the fragment's getPresenter, and bind later casts and stores the instance the
 * library hands back.
 */
package app.agreement;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

/** Binds the fragment's local "presenter" field. */
public class PageBindings extends PresenterBinder<AgreementFragment> {

  @Override
  public List<PresenterField<AgreementFragment>> getPresenterFields() {
    List<PresenterField<AgreementFragment>> result = new ArrayList<>(1);

    result.add(new PresenterBinding());

    return result;
  }

  public class PresenterBinding extends PresenterField<AgreementFragment> {

    public PresenterBinding() {
      super("presenter", null, AgreementPresenter.class);
    }

    @Override
    public void bind(AgreementFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
      // The cast throws ClassCastException if the library passes anything other than an
      // AgreementPresenter.
      target.presenter = (AgreementPresenter) presenter;
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter<?> providePresenter(AgreementFragment target) {
      return target.getPresenter();
    }
  }
}
