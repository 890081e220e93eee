/*
 * Lets view states be written as one-line command calls. CommandViewState wraps any lambda as a
 * ViewCommand, and TimerViewState uses it to forward the base view's five methods, each under
 * OneExecutionStateStrategy.
 */
package app.base

import app.view.ProgressErrorView
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

/**
 * A Moxy view state written by hand for the views that have no generated one: each call becomes a
 * command under [tag] and [strategy], run on the attached views and kept for those that attach
 * later as the strategy says. The commands are all of one class, so a view state that keeps the
 * latest call per tag uses AddToEndSingleTagStrategy, not AddToEndSingleStrategy (which compares
 * command classes).
 */
abstract class CommandViewState<V : MvpView> : MvpViewState<V>() {

    protected fun command(tag: String, strategy: Class<out StateStrategy>, call: (V) -> Unit) {
        val command = object : ViewCommand<V>(tag, strategy) {
            override fun apply(view: V) = call(view)
        }
        // Queued before any view check, so a call made while no view is attached still reaches the
        // next view to attach, if its strategy keeps it.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) call(view)
        // afterApply lets the strategy keep or drop the command once the live views have it;
        // OneExecutionStateStrategy drops it.
        mViewCommands.afterApply(command)
    }
}

/**
 * The base view's commands under the tags the generated view states give them: progress, the retry
 * offer and the message.
 */
abstract class TimerViewState<V : ProgressErrorView> : CommandViewState<V>(), ProgressErrorView {

    /**
     * Like the other four, this runs once, so a reattached view does not see old progress or
     * errors again.
     */
    override fun showProgress() = command("showProgress", OneExecutionStateStrategy::class.java) { it.showProgress() }

    override fun hideProgress() = command("hideProgress", OneExecutionStateStrategy::class.java) { it.hideProgress() }

    override fun hideLoadingError() =
        command("hideLoadingError", OneExecutionStateStrategy::class.java) { it.hideLoadingError() }

    override fun showError(messageRes: Int) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(messageRes) }

    override fun showLoadingError(callback: Function0<Unit>) =
        command("showLoadingError", OneExecutionStateStrategy::class.java) { it.showLoadingError(callback) }
}
