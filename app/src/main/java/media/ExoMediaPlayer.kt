/*
 * Wraps one ExoPlayer built at construction and exposes it through MediaPlayer2. load sets a
 * single media item and prepares it, but playback does not start until play is called.
 * suspendPlayback and resumePlayback work as a pair: suspend saves playWhenReady before pausing,
 * and resume plays only if that saved flag was true. After release the player must not be used.
 */
package media

import android.content.Context
import app.crash.CrashReporter
import app.dialog.DialogView
import com.dravera.next.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * The shared video player, on ExoPlayer. A playback error is reported and shown as a message;
 * the end of the video goes to the listener.
 */
class ExoMediaPlayer(
    context: Context,
    private val crashReporter: CrashReporter,
    private val dialogView: DialogView
) : MediaPlayer2 {

    /**
     * Nullable: when no listener is set, a finished video triggers nothing.
     */
    private var listener: MediaPlayer2.PlayerListener? = null

    /** Whether the video was playing when the screen went away. */
    private var playingWhenSuspended = false

    /**
     * Added once at construction, so it covers every media item loaded later. It reads the
     * listener field at each event, so setListener can change the target at any time.
     */
    override val player: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Only STATE_ENDED is acted on; idle, buffering and ready transitions are ignored.
                if (playbackState == Player.STATE_ENDED) {
                    listener?.onFinished()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                crashReporter.logError(error)
                dialogView.showMessage(R.string.error_try_later)
            }
        })
    }

    override fun load(url: String) {
        // setMediaItem replaces any item that was already loaded, so every load starts a new
        // video.
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
    }

    override fun play() = player.play()

    override fun pause() = player.pause()

    override fun stop() = player.stop()

    /** Stops; with [reset] also drops the loaded video. */
    override fun stop(reset: Boolean) {
        player.stop()
        if (reset) {
            // With the item cleared, play does nothing until load is called again.
            player.clearMediaItems()
        }
    }

    override fun suspendPlayback() {
        // Read before pause, because pause sets playWhenReady to false and reading it afterward
        // would always give false.
        playingWhenSuspended = player.playWhenReady
        player.pause()
    }

    override fun resumePlayback() {
        if (playingWhenSuspended) {
            player.play()
        }
    }

    override fun setListener(listener: MediaPlayer2.PlayerListener?) {
        this.listener = listener
    }

    override fun release() = player.release()
}
