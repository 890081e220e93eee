/*
 * Static setters that write the presenter and the player service into a WelcomeFragment's fields;
 * each call replaces what the field held.
 */
package welcome;

import app.audio.PlayerService;

public final class WelcomeFragmentMembersInjector {
  public static void injectPresenter(WelcomeFragment instance, WelcomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPlayerService(WelcomeFragment instance, PlayerService playerService) {
    instance.playerService = playerService;
  }
}
