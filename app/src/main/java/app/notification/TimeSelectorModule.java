package app.notification;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Binds NotificationSettingsPresenter to NotificationSettingsFragment2 under the field name
 * presenter. DaySelectorModule pairs Presenter2 with the other fragment.
 */
public class TimeSelectorModule extends PresenterBinder<NotificationSettingsFragment2> {
  @Override
  public List<PresenterField<NotificationSettingsFragment2>> getPresenterFields() {
    List<PresenterField<NotificationSettingsFragment2>> presenterBindings = new ArrayList<>(1);
    presenterBindings.add(new TimeSelectorPresenterBinding());
    return presenterBindings;
  }

  public class TimeSelectorPresenterBinding extends PresenterField<NotificationSettingsFragment2> {
    public TimeSelectorPresenterBinding() {
      super("presenter", null, NotificationSettingsPresenter.class);
    }

    /**
     * The cast throws ClassCastException unless the supplied presenter is a
     * NotificationSettingsPresenter.
     */
    @Override
    public void bind(NotificationSettingsFragment2 instance, com.arellomobile.mvp.MvpPresenter presenter) {
      TimeSelectorPresenterInjector.setPresenter(instance, (NotificationSettingsPresenter) presenter);
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter<?> providePresenter(NotificationSettingsFragment2 instance) {
      return instance.getPresenter();
    }
  } 
}
