/*
 * Keeps one rest countdown as shared state under a lock: the rest's length, the seconds elapsed
 * and the view mode. A RestTimeEntity is republished after every change. startForSeconds and
 * restart run begin, which cancels any running countdown and schedules one tick per second on the
 * main thread; the last tick triggers the sound check. Every action is a Completable built with
 * fromAction, so nothing happens until it is subscribed.
 */
package app.timer

import app.audio.RestSoundPlayer
import app.auth2.PreferencesService
import app.crash.CrashReporter
import com.dravera.dailypower.domain.entity.workout.RestTimeEntity
import com.dravera.dailypower.domain.entity.workout.ViewMode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * The rest timer between sets: counts a rest up once a second, shows it collapsed or expanded, and
 * plays the end sound when the rest is over and the sound is on (a stored preference).
 */
class RestTimerImpl(
    private val preferences: PreferencesService,
    private val soundPlayer: RestSoundPlayer,
    private val crashReporter: CrashReporter
) : RestTimer {

    private val lock = Any()
    private var countdown: Disposable? = null
    /**
     * Length of the current rest, never negative; it is kept after stop so restart can reuse it.
     */
    private var seconds = 0
    /**
     * Seconds elapsed, from 0 up to seconds.
     */
    private var current = 0
    private var viewMode = ViewMode.COLLAPSED
    /**
     * A new subscriber gets the latest state at once, starting with 0 of 0 collapsed.
     */
    private val restTime = BehaviorSubject.createDefault(RestTimeEntity(0, 0, viewMode))

    /**
     * hide keeps callers from casting back to the subject and pushing values.
     */
    override fun getRestTime(): Observable<RestTimeEntity> = restTime.hide()

    override fun startForSeconds(seconds: Int): Completable = Completable.fromAction { begin(seconds) }

    override fun restart(): Completable = Completable.fromAction {
        // Does nothing before the first non-empty rest, since seconds is 0 until then.
        synchronized(lock) { if (seconds > 0) begin(seconds) }
    }

    override fun stop(): Completable = Completable.fromAction {
        synchronized(lock) {
            countdown?.dispose()
            countdown = null
            // Stop jumps elapsed to the full length but plays no sound; only tick plays it.
            current = seconds
            publish()
        }
    }

    override fun expand(): Completable = Completable.fromAction { show(ViewMode.EXPANDED) }

    override fun collapse(): Completable = Completable.fromAction { show(ViewMode.COLLAPSED) }

    override fun enableSound(): Completable = preferences.enableSound()

    override fun disableSound(): Completable = preferences.disableSound()

    override fun isSoundEnabled(): Single<Boolean> = preferences.soundEnabled

    /**
     * synchronized is reentrant, so restart can call this while already holding the lock.
     */
    private fun begin(length: Int) = synchronized(lock) {
        countdown?.dispose()
        // A negative length counts as 0. The timer is repeated seconds times, so 30 gives 30 ticks
        // ending at 30 of 30; with 0, repeat emits nothing, so only 0 of 0 is published and no
        // sound plays.
        seconds = length.coerceAtLeast(0)
        current = 0
        publish()
        // One second at a time on the main looper, each after the last.
        countdown = Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .repeat(seconds.toLong())
            .subscribe({ tick(current + 1) }, crashReporter::logError)
    }

    private fun tick(elapsed: Int) {
        val finished = synchronized(lock) {
            current = elapsed
            publish()
            // finished is decided under the lock, but the sound is started after the lock is
            // released.
            current >= seconds
        }
        if (finished) {
            // The preference is read at each finish, so a change made during the rest applies to
            // its end sound; errors are logged, not thrown.
            preferences.soundEnabled
                .flatMapCompletable { enabled -> if (enabled) soundPlayer.play() else Completable.complete() }
                .subscribe({}, crashReporter::logError)
        }
    }

    private fun show(mode: ViewMode) = synchronized(lock) {
        viewMode = mode
        publish()
    }

    /**
     * Callers hold the lock, so states are emitted in the order they happen.
     */
    private fun publish() = restTime.onNext(RestTimeEntity(current, seconds, viewMode))
}
