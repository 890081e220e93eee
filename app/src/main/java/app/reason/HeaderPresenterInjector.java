/*
 * Static setters that fill ReasonFragment's imageLoader, playerService and presenter fields. Each
 * one writes its argument straight into the fragment without checks, so a null is stored as given.
 */
package app.reason;

import app.audio.PlayerService;
import app.image.ImageLoader;

public final class HeaderPresenterInjector {

    public static void assignImageLoader(ReasonFragment target, ImageLoader imageLoader) {
        target.imageLoader = imageLoader;
    }

    public static void assignPlayerService(ReasonFragment target, PlayerService playerService) {
        target.playerService = playerService;
    }

    public static void assignPresenter(ReasonFragment target, ReasonPresenter presenter) {
        target.presenter = presenter;
    }
}
