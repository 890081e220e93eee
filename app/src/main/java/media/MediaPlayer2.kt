/*
 * Declares a shared video player's operations over an ExoPlayer Player, including two stop
 * overloads and a suspend and resume pair; setListener takes a nullable PlayerListener whose
 * single callback is onFinished.
 */
package media

import com.google.android.exoplayer2.Player

/**
 * One video player that the screens share: load a URL, play, pause, stop, and hold the playback
 * while the screen is away.
 */
interface MediaPlayer2 {
    val player: Player

    fun load(url: String)

    fun play()

    fun pause()

    fun stop()

    fun stop(reset: Boolean)

    fun suspendPlayback()

    fun resumePlayback()

    fun setListener(listener: PlayerListener?)

    fun release()

    interface PlayerListener {
        fun onFinished()
    }
}
