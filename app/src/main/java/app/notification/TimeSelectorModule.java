package app.notification;

import java.util.ArrayList;
import java.util.List;

import u0.d_2;
import u0.g_2;

import v0.a_2;
import v0.b_2;

/**
 * Binds NotificationSettingsPresenter to NotificationSettingsFragment2 under the field name
 * presenter. DaySelectorModule pairs Presenter2 with the other fragment.
 */
public class TimeSelectorModule extends g_2<NotificationSettingsFragment2> {
  @Override
  public List<a_2<NotificationSettingsFragment2>> a() {
    List<a_2<NotificationSettingsFragment2>> presenterBindings = new ArrayList<>(1);
    presenterBindings.add(new TimeSelectorPresenterBinding());
    return presenterBindings;
  }

  public class TimeSelectorPresenterBinding extends a_2<NotificationSettingsFragment2> {
    public TimeSelectorPresenterBinding() {
      super("presenter", b_2.LOCAL, null, NotificationSettingsPresenter.class);
    }

    /**
     * The cast throws ClassCastException unless the supplied presenter is a
     * NotificationSettingsPresenter.
     */
    @Override
    public void a(NotificationSettingsFragment2 instance, com.arellomobile.mvp.MvpPresenter presenter) {
      TimeSelectorPresenterInjector.setPresenter(instance, (NotificationSettingsPresenter) presenter);
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter<?> e(NotificationSettingsFragment2 instance) {
      return instance.getPresenter();
    }
  } 
}
