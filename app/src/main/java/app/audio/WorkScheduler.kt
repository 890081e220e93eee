package app.audio

import io.reactivex.Completable

/**
 * Plays the sound that ends a rest, and frees the player.
 */
interface WorkScheduler {
    fun play(): Completable

    fun release(): Completable
}
