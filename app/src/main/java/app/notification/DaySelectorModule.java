package app.notification;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Binds NotificationSettingsPresenter2 to NotificationSettingsFragment under the field name
 * presenter. TimeSelectorModule pairs the other presenter with the other fragment.
 */
public class DaySelectorModule extends PresenterBinder<NotificationSettingsFragment> {
  @Override
  public List<PresenterField<NotificationSettingsFragment>> getPresenterFields() {
    List<PresenterField<NotificationSettingsFragment>> presenterBindings = new ArrayList<>(1);
    presenterBindings.add(new DaySelectorPresenterBinding());
    return presenterBindings;
  }

  public class DaySelectorPresenterBinding extends PresenterField<NotificationSettingsFragment> {
    public DaySelectorPresenterBinding() {
      super("presenter", null, NotificationSettingsPresenter2.class);
    }

    /**
     * The cast throws ClassCastException unless the supplied presenter is a
     * NotificationSettingsPresenter2.
     */
    @Override
    public void bind(NotificationSettingsFragment instance, com.arellomobile.mvp.MvpPresenter presenter) {
      DaySelectorPresenterInjector.setPresenter(instance, (NotificationSettingsPresenter2) presenter);
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter<?> providePresenter(NotificationSettingsFragment instance) {
      return instance.getPresenter();
    }
  } 
}
