package app.agreement;

import java.util.ArrayList;
import java.util.List;

/** Binds the fragment's local "presenter" field. */
public class PageBindings extends u0.g_2<AgreementFragment> {

  @Override
  public List<v0.a_2<AgreementFragment>> a() {
    // The capacity is one because the fragment has only the single presenter binding below.
    List<v0.a_2<AgreementFragment>> result = new ArrayList<>(1);

    result.add(new PresenterBinding());

    return result;
  }

  public class PresenterBinding extends v0.a_2<AgreementFragment> {

    public PresenterBinding() {
      super("presenter", v0.b_2.LOCAL, null, AgreementPresenter.class);
    }

    @Override
    public void a(AgreementFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
      // The cast throws ClassCastException if anything other than an AgreementPresenter is passed
      // in.
      target.presenter = (AgreementPresenter) presenter;
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter<?> e(AgreementFragment target) {
      return target.getPresenter();
    }
  }
}
