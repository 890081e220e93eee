/*
 * Drives a rest-timer view from a RestTimer service: on first attach it subscribes to the
 * service's restTime and sound-state streams, and the public methods forward user actions to the
 * service. Every subscription is moved to the main thread before it touches viewState, is added to
 * the presenter's disposables, and sends errors to onError. Visibility and view mode are pushed
 * only when they change, while progress, seconds and the title are redrawn on every restTime
 * emission.
 */
package app.workout

import app.base.RoutedPresenter
import app.crash.CrashReporter
import app.navigation.Navigator
import app.timer.RestTimer
import com.dravera.dailypower.domain.entity.workout.RestTimeEntity
import com.dravera.dailypower.domain.entity.workout.ViewMode
import io.reactivex.android.schedulers.AndroidSchedulers

class RestTimerPresenter(
    router: Navigator,
    crashlytics: CrashReporter,
    private val restTimerService: RestTimer
) : RoutedPresenter<RestTimerView>(router, crashlytics) {

    /**
     * Called from the isSoundEnabled stream and after a setSoundEnabled request completes, so the icon
     * follows whichever arrives last.
     */
    private fun updateSoundIcon(enabled: Boolean) =
        if (enabled) {
            viewState.turnOnSound()
        } else {
            viewState.turnOffSound()
        }

    private fun renderRestTime(restTime: RestTimeEntity) {
        // Nothing is drawn for a rest time that is not in progress; hiding the view comes from the
        // visibility subscription instead.
        if (restTime.isInProgress()) {
            viewState.showProgress(restTime.percent())
            viewState.showCurrentSeconds(restTime.current)
            renderViewMode(restTime)
        }
    }

    private fun updateVisibility(restTimeInProgress: Boolean) =
        if (restTimeInProgress) {
            viewState.showView()
        } else {
            viewState.hideView()
        }

    /**
     * Reached only when the mode differs from the previous emission, so the collapsed or expanded
     * layout switches once per change rather than on every tick.
     */
    private fun applyViewMode(viewMode: ViewMode) {
        viewState.showViewMode(viewMode)
        when (viewMode) {
            ViewMode.COLLAPSED -> {
                viewState.showCollapsedViews()
            }
            ViewMode.EXPANDED -> {
                viewState.showExpendedViews()
            }
        }
    }

    fun stop() = stopTimer()

    /**
     * Completion is ignored here; the presenter switches layouts only when the restTime stream
     * carries the new mode.
     */
    fun collapse() {
            restTimerService.collapse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, ::onError)
                .addToDisposables()
    }

    fun expand() {
            restTimerService.expand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, ::onError)
                .addToDisposables()
    }

    fun restart() {
            restTimerService.restart()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, ::onError)
                .addToDisposables()
    }

    fun setSoundEnabled(enabled: Boolean) {
        val request = when (enabled) {
            true -> restTimerService.enableSound()
            else -> restTimerService.disableSound()
        }
            // The icon changes only after the service call completes, so a failed request leaves
            // it as it was and reports through onError.
            request
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateSoundIcon(enabled) }, ::onError)
                .addToDisposables()
    }

    private fun renderViewMode(restTime: RestTimeEntity) {
        // The title follows the current mode on each tick: collapsed shows restTime.last(),
        // expanded shows restTime.max.
        when (restTime.viewMode) {
            ViewMode.COLLAPSED -> {
                viewState.showCollapsedTitle(
                    restTime.last()
                )
            }
            ViewMode.EXPANDED -> {
                viewState.showExpendedTitle(
                    restTime.max
                )
            }
        }
    }

    private fun stopTimer() {
            restTimerService.stop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, ::onError)
                .addToDisposables()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
            restTimerService.restTime
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::renderRestTime, ::onError)
                .addToDisposables()
            // map plus distinctUntilChanged gives one event per switch between in progress and
            // not; for example, emissions mapping to true, true, false produce true, then false.
            restTimerService.restTime
                .map { it.isInProgress() }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::updateVisibility, ::onError)
                .addToDisposables()
            restTimerService.restTime
                .map { it.viewMode }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::applyViewMode, ::onError)
                .addToDisposables()
            restTimerService.isSoundEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::updateSoundIcon, ::onError)
                .addToDisposables()
    }
}
