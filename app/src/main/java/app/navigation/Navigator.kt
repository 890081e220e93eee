/*
 * Turns each navigation call into NavigationCommand batches for BaseRouter.executeCommands, which
 * reach a FragmentRouter, and keeps result callbacks keyed by request code.
 */
package app.navigation

import android.annotation.SuppressLint
import ru.terrakok.cicerone.BaseRouter

class Navigator : BaseRouter() {

    @SuppressLint("UseSparseArrays")
    private val resultListeners = HashMap<Int, (Any) -> Unit>()

    fun backTo(transition: Destination) {
        executeCommands(NavigationCommand.BackTo(transition))
    }

    fun goBack() {
        executeCommands(NavigationCommand.Back)
    }

    /**
     * Goes back first, then calls the listener for requestCode; with no listener registered the
     * result is dropped.
     */
    fun setResult(requestCode: Int, result: Any) {
        goBack()
        dispatchResult(requestCode, result)
    }

    fun finish() {
        executeCommands(NavigationCommand.Finish)
    }

    fun forward(transition: Destination) {
        executeCommands(NavigationCommand.Forward(transition))
    }

    /**
     * One batch: Reset clears history, so the following popAndReplace takes its empty-history
     * branch and adds no back stack entry, making a fragment target the root.
     */
    fun newRoot(transition: Destination) {
        executeCommands(NavigationCommand.Reset, NavigationCommand.Replace(transition))
    }

    fun overTo(transition: Destination) {
        executeCommands(NavigationCommand.OverTo(transition))
    }

    fun removeResultListener(requestCode: Int?) {
        resultListeners.remove(requestCode)
    }

    fun replace(transition: Destination) {
        executeCommands(NavigationCommand.Replace(transition))
    }

    fun dispatchResult(requestCode: Int, result: Any): Boolean {
        val resultListener = resultListeners.get(requestCode)
        if (resultListener != null) {
            resultListener(result)
            return true
        }
        return false
    }

    fun addResultListener(requestCode: Int, resultListener: (Any) -> Unit) {
        resultListeners[requestCode] = resultListener
    }
}
