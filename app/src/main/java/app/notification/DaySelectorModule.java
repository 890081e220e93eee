package app.notification;

import java.util.ArrayList;
import java.util.List;

import u0.d_2;
import u0.g_2;

import v0.a_2;
import v0.b_2;

/**
 * Binds NotificationSettingsPresenter2 to NotificationSettingsFragment under the field name
 * presenter. TimeSelectorModule pairs the other presenter with the other fragment.
 */
public class DaySelectorModule extends g_2<NotificationSettingsFragment> {
  @Override
  public List<a_2<NotificationSettingsFragment>> a() {
    List<a_2<NotificationSettingsFragment>> presenterBindings = new ArrayList<>(1);
    presenterBindings.add(new DaySelectorPresenterBinding());
    return presenterBindings;
  }

  public class DaySelectorPresenterBinding extends a_2<NotificationSettingsFragment> {
    public DaySelectorPresenterBinding() {
      super("presenter", b_2.LOCAL, null, NotificationSettingsPresenter2.class);
    }

    /**
     * The cast throws ClassCastException unless the supplied presenter is a
     * NotificationSettingsPresenter2.
     */
    @Override
    public void a(NotificationSettingsFragment instance, com.arellomobile.mvp.MvpPresenter presenter) {
      DaySelectorPresenterInjector.setPresenter(instance, (NotificationSettingsPresenter2) presenter);
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter<?> e(NotificationSettingsFragment instance) {
      return instance.getPresenter();
    }
  } 
}
