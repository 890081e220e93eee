/*
 * Writes the given presenter straight into the settings fragment's presenter field and replaces
 * whatever the field held before.
 */
package settings;

import app.settings.SettingsFragment;
import app.settings.SettingsPresenter;

public final class SettingsPresenterSetter {
  public static void setPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
