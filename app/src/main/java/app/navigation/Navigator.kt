package app.navigation

import android.annotation.SuppressLint

class Navigator : ee.a_2() {

    @SuppressLint("UseSparseArrays")
    private val resultListeners = HashMap<Int, (Any) -> Unit>()

    fun backTo(transition: Destination) {
        a(NavigationCommand.BackTo(transition))
    }

    fun goBack() {
        a(NavigationCommand.Back)
    }

    fun setResult(requestCode: Int, result: Any) {
        // The Back command is issued before the listener receives the result.
        goBack()
        dispatchResult(requestCode, result)
    }

    fun finish() {
        a(NavigationCommand.Finish)
    }

    fun forward(transition: Destination) {
        a(NavigationCommand.Forward(transition))
    }

    fun newRoot(transition: Destination) {
        // Runs as one batch: Reset empties history, so Replace installs the new root without a
        // back-stack entry.
        a(NavigationCommand.Reset, NavigationCommand.Replace(transition))
    }

    fun overTo(transition: Destination) {
        a(NavigationCommand.OverTo(transition))
    }

    fun removeResultListener(requestCode: Int?) {
        resultListeners.remove(requestCode)
    }

    fun replace(transition: Destination) {
        a(NavigationCommand.Replace(transition))
    }

    fun dispatchResult(requestCode: Int, result: Any): Boolean {
        val resultListener = resultListeners.get(requestCode)
        if (resultListener != null) {
            resultListener(result)
            return true
        }
        // Returns false when no listener is registered for the code, and the result is dropped.
        return false
    }

    fun addResultListener(requestCode: Int, resultListener: (Any) -> Unit) {
        // A second listener for the same request code replaces the first.
        resultListeners[requestCode] = resultListener
    }
}
