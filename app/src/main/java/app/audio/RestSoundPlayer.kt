/*
 * Both calls return Completables, so callers can chain playback and release into Rx flows.
 */
package app.audio

import io.reactivex.Completable

/**
 * Plays the sound that ends a rest, and frees the player.
 */
interface RestSoundPlayer {
    fun play(): Completable

    fun release(): Completable
}
