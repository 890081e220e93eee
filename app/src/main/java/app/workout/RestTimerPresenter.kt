package app.workout

import app.base.RoutedPresenter
import app.crash.CrashReporter
import app.navigation.Navigator
import app.timer.RestTimer
import com.dravera.dailypower.domain.entity.workout.RestTimeEntity
import com.dravera.dailypower.domain.entity.workout.ViewMode
import rxandroid.AndroidSchedulers

class RestTimerPresenter(
    router: Navigator,
    crashlytics: CrashReporter,
    private val restTimerService: RestTimer
) : RoutedPresenter<WorkoutView>(router, crashlytics) {

    /**
     * Called from the isRunning stream and after a setSoundEnabled request completes, so the icon
     * follows whichever arrives last.
     */
    private fun updateSoundIcon(enabled: Boolean) =
        if (enabled) {
            view().turnOnSound()
        } else {
            view().turnOffSound()
        }

    /**
     * Ticks that are not in progress are ignored, so the last drawn progress and seconds stay on
     * screen.
     */
    private fun renderRestTime(restTime: RestTimeEntity) {
        if (restTime.isInProgress()) {
            view().showProgress(restTime.percent())
            view().showCurrentSeconds(restTime.current)
            renderViewMode(restTime)
        }
    }

    private fun updatePlayVisibility(restTimeInProgress: Boolean) =
        if (restTimeInProgress) {
            view().showView()
        } else {
            view().hideView()
        }

    private fun applyViewMode(viewMode: ViewMode) {
        view().showViewMode(viewMode)
        when (viewMode) {
            ViewMode.COLLAPSED -> {
                view().showCollapsedViews()
            }
            ViewMode.EXPANDED -> {
                view().showExpendedViews()
            }
        }
    }

    fun stop() = stopTimer()

    fun collapse() {
        addToDisposables(
            restTimerService.reset()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, ::onError)
        )
    }

    fun expand() {
        addToDisposables(
            restTimerService.resume()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, ::onError)
        )
    }

    fun refresh() {
        addToDisposables(
            restTimerService.skip()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, ::onError)
        )
    }

    fun setSoundEnabled(enabled: Boolean) {
        val request = when (enabled) {
            true -> restTimerService.pause()
            else -> restTimerService.start()
        }
        // The icon changes only after the request completes; on error the icon is left as it was.
        addToDisposables(
            request
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateSoundIcon(enabled) }, ::onError)
        )
    }

    private fun renderViewMode(restTime: RestTimeEntity) {
        when (restTime.viewMode) {
            ViewMode.COLLAPSED -> {
                view().showCollapsedTitle(
                    restTime.last()
                )
            }
            ViewMode.EXPANDED -> {
                view().showExpendedTitle(
                    restTime.max
                )
            }
        }
    }

    private fun stopTimer() {
        addToDisposables(
            restTimerService.stop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, ::onError)
        )
    }

    override fun subscribeStreams() {
        super.subscribeStreams()
        addToDisposables(
            restTimerService.restTime
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::renderRestTime, ::onError)
        )
        // distinctUntilChanged limits show/hide calls to changes of the in-progress flag instead
        // of every tick.
        addToDisposables(
            restTimerService.restTime
                .map { it.isInProgress() }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::updatePlayVisibility, ::onError)
        )
        // The layout switch runs only when the mode changes, while titles are redrawn on every
        // in-progress tick by renderRestTime.
        addToDisposables(
            restTimerService.restTime
                .map { it.viewMode }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::applyViewMode, ::onError)
        )
        addToDisposables(
            restTimerService.isRunning()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::updateSoundIcon, ::onError)
        )
    }
}
