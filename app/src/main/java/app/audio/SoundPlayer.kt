/*
 * Plays a bundled raw sound through one MediaPlayer that is created on first use and kept. play
 * starts it and release frees it, and each is a deferred Completable that does nothing until
 * subscribed.
 */
package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.dravera.next.R
import io.reactivex.Completable

class SoundPlayer(
    private val context: Context
) : RestSoundPlayer {
    private var mediaPlayer: MediaPlayer? = null

    private fun createPlayer(): MediaPlayer {
        return MediaPlayer.create(context, R.raw.sound).apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }
    }

    private fun startPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = createPlayer()
        }
        mediaPlayer?.start()
    }

    private fun releasePlayer() {
        mediaPlayer?.release()
        // A released MediaPlayer cannot be started again, so clearing the field makes the next
        // play build a fresh one.
        mediaPlayer = null
    }
    override fun release(): Completable = Completable.fromRunnable { releasePlayer() }

    override fun play(): Completable = Completable.fromRunnable { startPlayer() }
}
