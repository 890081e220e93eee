package app.audio

import io.reactivex.Completable

/**
 * The rest timer's end sound: play it, and let go of the player.
 */
interface WorkScheduler {
    fun play(): Completable

    fun release(): Completable
}
