/*
 * Works like the activity-bound player service, but follows the lifecycle of a Fragment. It keeps
 * one MediaPlayer2 on at most one PlayerView. prepare reloads only when the view changes or the
 * player is idle. stop acts only on the bound view. The pause and resume events save and restore
 * whether the player was playing. After ON_DESTROY the player is released and this observer is
 * detached from the fragment.
 */
package com.dravera.dailypower.presentation.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.audio.PlayerService
import app.util2.setVisible
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import media.MediaPlayer2

class PlayerServiceImpl(
        private val mediaPlayer: MediaPlayer2,
        private val fragment: Fragment) : PlayerService, LifecycleObserver {
    private var playerView: PlayerView? = null
    private var wasPlaying = false

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun prepare(url: String, view: PlayerView) {
        // Skips reloading when the same view is given and the player is not idle; a different url
        // on that view is not loaded.
        if (view == playerView && mediaPlayer.player.playbackState != Player.STATE_IDLE) {
            return
        }
        mediaPlayer.stop(true)
        attachPlayerView(view)
        mediaPlayer.load(url)
    }

    override fun play(url: String, view: PlayerView) {
        prepare(url, view)
        mediaPlayer.play()
    }

    override fun pause() {
        mediaPlayer.pause()
    }

    override fun stop(view: PlayerView) {
        if (playerView != view) {
            return
        }
        stop()
    }

    override fun stop() {
        mediaPlayer.stop()
        playerView?.let {
            it.setVisible(false)
            detachPlayerView(it)
        }
    }

    override val isPlaying: Boolean
        get() = mediaPlayer.player.isPlaying

    /**
     * Takes the player off the previous view before setting it on the new one.
     */
    private fun attachPlayerView(view: PlayerView) {
        playerView?.let {
            detachPlayerView(it)
        }
        view.player = mediaPlayer.player
        playerView = view
    }


    private fun detachPlayerView(view: PlayerView) {
        view.player = null
    }

    override fun play() {
        mediaPlayer.play()
    }

    override fun getPosition(): Long {
        return mediaPlayer.player.currentPosition
    }

    override fun setPosition(position: Long) {
        mediaPlayer.player.seekTo(position)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Saved before suspending so that onResume knows whether to resume.
        wasPlaying = isPlaying
        mediaPlayer.suspendPlayback()
        mediaPlayer.setListener(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (wasPlaying) {
            mediaPlayer.resumePlayback()
        }
        // The listener hides the bound view when playback finishes; it is set only between resume
        // and pause.
        mediaPlayer.setListener(object : MediaPlayer2.PlayerListener {
            override fun onFinished() {
                playerView?.setVisible(false)
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        playerView?.let {
            detachPlayerView(it)
        }
        mediaPlayer.release()
        fragment.lifecycle.removeObserver(this)
    }
}
