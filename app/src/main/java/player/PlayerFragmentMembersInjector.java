/*
 * Static setters for PlayerFragment's presenter and player service fields. Each assigns one field,
 * with no checks and no required order.
 */
package player;

import app.audio.PlayerService;

public final class PlayerFragmentMembersInjector {

    public static void injectPresenter(PlayerFragment instance, PlayerPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPlayerService(PlayerFragment instance, PlayerService playerService) {
        instance.playerService = playerService;
    }
}
