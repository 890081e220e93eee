/*
 * Shared stateless singleton that forwards MediaPlayer's prepared callback, with the player, to
 * the static EnterActivity.onMediaPrepared.
 */
package app.enter;

import android.media.MediaPlayer;

import com.dravera.dailypower.presentation.activity.enter.EnterActivity;

public final class EnterPlayerListener implements MediaPlayer.OnPreparedListener {

    public static final EnterPlayerListener INSTANCE = new EnterPlayerListener();

    private EnterPlayerListener() {
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        EnterActivity.onMediaPrepared(mediaPlayer);
    }
}
