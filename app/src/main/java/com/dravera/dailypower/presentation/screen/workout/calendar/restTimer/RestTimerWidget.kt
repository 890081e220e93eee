/*
 * Builds its whole layout in code (title, progress bar, seconds and a control row) and starts
 * hidden, with sound shown as on. On attach it finds the hosting dependencies through the context
 * chain, creates RestTimerPresenter once, and takes the MvpDelegate through create and attach;
 * detach reverses both. Button taps only ask the presenter for a change. The widget updates its
 * mode and sound state only when the presenter calls back through RestTimerView.
 */
package com.dravera.dailypower.presentation.screen.workout.calendar.restTimer

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.di.AppComponentDependencies
import app.workout.RestTimerPresenter
import app.workout.RestTimerView
import com.arellomobile.mvp.MvpDelegate
import com.dravera.dailypower.domain.entity.workout.ViewMode

/**
 * The rest timer between sets: the countdown with its progress, collapsed to one line or expanded
 * with its controls (skip, stop, sound on or off). It hosts RestTimerPresenter, built from the
 * hosting activity's dependencies, and is hidden while no rest is running.
 */
class RestTimerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), RestTimerView {

    /**
     * Assigned on the first attach and kept, so a re-attached widget works with the same
     * presenter.
     */
    lateinit var presenter: RestTimerPresenter

    /**
     * Built on first use in onAttachedToWindow, after presenter has been set.
     */
    private val mvpDelegate by lazy { MvpDelegate(this) }

    private val title = TextView(context)
    private val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val seconds = TextView(context)
    private val controls = LinearLayout(context)
    private val soundButton = ImageButton(context)
    private val modeButton = ImageButton(context)
    private val skipButton = ImageButton(context)
    private val stopButton = ImageButton(context)

    /**
     * Mirrors the presenter's last showViewMode; the mode button reads it to choose between expand
     * and collapse.
     */
    private var viewMode = ViewMode.COLLAPSED
    /**
     * Mirrors the presenter's last sound call; the sound button asks for its opposite.
     */
    private var soundEnabled = true

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Hidden until the presenter calls showView.
        visibility = View.GONE
        // Progress is on a 0 to 100 scale; for example, 40 fills 40 percent, and ProgressBar
        // clamps values outside that range.
        progress.max = 100
        seconds.gravity = Gravity.CENTER
        addView(title)
        addView(progress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(seconds)
        modeButton.setImageResource(android.R.drawable.arrow_down_float)
        skipButton.setImageResource(android.R.drawable.ic_media_next)
        stopButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        listOf(soundButton, modeButton, skipButton, stopButton).forEach { controls.addView(it) }
        addView(controls)
        modeButton.setOnClickListener {
            // Does not change viewMode itself; the widget waits for the presenter's showViewMode.
            if (viewMode == ViewMode.COLLAPSED) presenter.expand() else presenter.collapse()
        }
        skipButton.setOnClickListener { presenter.restart() }
        stopButton.setOnClickListener { presenter.stop() }
        // The icon changes only when the presenter calls turnOnSound or turnOffSound.
        soundButton.setOnClickListener { presenter.setSoundEnabled(!soundEnabled) }
        // Sets the starting icon and state before any presenter call.
        turnOnSound()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Built once; later attaches reuse it.
        if (!::presenter.isInitialized) {
            val dependencies = findDependencies(context)
            presenter = RestTimerPresenter(
                dependencies.navigator(),
                dependencies.crashReporter(),
                dependencies.restTimer()
            )
        }
        // Created and attached on every attach, after the presenter exists.
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun onDetachedFromWindow() {
        // Detach, then destroy, mirroring the attach order, before the view leaves the window.
        mvpDelegate.onDetach()
        mvpDelegate.onDestroy()
        super.onDetachedFromWindow()
    }

    /**
     * Walks wrappers such as a themed context down to the host; a context with no such host, such
     * as the application, ends in IllegalStateException.
     */
    private fun findDependencies(context: Context): AppComponentDependencies = when (context) {
        is AppComponentDependencies -> context
        is ContextWrapper -> findDependencies(context.baseContext)
        else -> throw IllegalStateException("RestTimerWidget needs an activity that provides AppComponentDependencies")
    }

    override fun showView() {
        visibility = View.VISIBLE
    }

    override fun hideView() {
        visibility = View.GONE
    }

    override fun showProgress(value: Int) {
        progress.progress = value
    }

    override fun showCollapsedTitle(remainingTimeSeconds: Int) {
        // Shows the raw count of seconds; for example, 45 appears as 45.
        title.text = remainingTimeSeconds.toString()
    }

    override fun showCollapsedViews() {
        // Collapsed: only the title and the progress bar stay visible, and the mode icon points
        // down.
        seconds.visibility = View.GONE
        controls.visibility = View.GONE
        modeButton.setImageResource(android.R.drawable.arrow_down_float)
    }

    override fun showViewMode(viewMode: ViewMode) {
        // Only stored; the layout changes come from showCollapsedViews or showExpendedViews.
        this.viewMode = viewMode
    }

    override fun showCurrentSeconds(remainingTimeSeconds: Int) {
        seconds.text = remainingTimeSeconds.toString()
    }

    override fun showExpendedTitle(remainingTimeSeconds: Int) {
        title.text = remainingTimeSeconds.toString()
    }

    override fun showExpendedViews() {
        seconds.visibility = View.VISIBLE
        controls.visibility = View.VISIBLE
        modeButton.setImageResource(android.R.drawable.arrow_up_float)
    }

    override fun turnOffSound() {
        soundEnabled = false
        soundButton.setImageResource(android.R.drawable.ic_lock_silent_mode)
    }

    override fun turnOnSound() {
        soundEnabled = true
        soundButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off)
    }
}
