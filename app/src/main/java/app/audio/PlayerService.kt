/*
 * Declares the playback controls a screen uses: prepare or play a URL into a view, then pause,
 * resume, stop and seek on that same player.
 */
package app.audio

import com.google.android.exoplayer2.ui.PlayerView

/**
 * The screen's video player: one shared player shown in one PlayerView at a time.
 */
interface PlayerService {
    /** Loads [url] into [view] without starting it. */
    fun prepare(url: String, view: PlayerView)

    fun play(url: String, view: PlayerView)

    fun play()

    fun pause()

    /** Stops only if [view] is the one showing the player. */
    fun stop(view: PlayerView)

    fun stop()

    val isPlaying: Boolean

    fun getPosition(): Long

    fun setPosition(position: Long)
}
