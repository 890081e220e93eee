/*
 * Tells the binding library which fragment field holds the presenter. providePresenter hands over
 * the fragment's injected presenter, and bind writes the chosen one back through
 * DayAimNotificationPresenterInjector.
 */
package app.notification;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Binds DayAimNotificationPresenter to DayAimNotificationFragment under the field name
 * presenter.
 */
public class DayAimNotificationPresenterBinder extends PresenterBinder<DayAimNotificationFragment> {
  @Override
  public List<PresenterField<DayAimNotificationFragment>> getPresenterFields() {
    // Capacity 1 matches the single binding added.
    List<PresenterField<DayAimNotificationFragment>> presenterBindings = new ArrayList<>(1);
    presenterBindings.add(new PresenterBinding());
    return presenterBindings;
  }

  public class PresenterBinding extends PresenterField<DayAimNotificationFragment> {
    public PresenterBinding() {
      super("presenter", null, DayAimNotificationPresenter.class);
    }

    /**
     * The cast throws ClassCastException unless the supplied presenter is a
     * DayAimNotificationPresenter.
     */
    @Override
    public void bind(DayAimNotificationFragment instance, com.arellomobile.mvp.MvpPresenter presenter) {
      // Stores whatever presenter the library passes in, replacing the one injected earlier.
      DayAimNotificationPresenterInjector.setPresenter(instance, (DayAimNotificationPresenter) presenter);
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter<?> providePresenter(DayAimNotificationFragment instance) {
      // Reads the lateinit field, so it throws if injectDependencies has not yet filled it.
      return instance.getPresenter();
    }
  } 
}
