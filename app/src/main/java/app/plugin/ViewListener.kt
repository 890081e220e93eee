/*
 * Narrows PopupFocusListener so implementers receive only view selections made inside a popup
 * window.
 */
package app.plugin

import android.view.View

interface ViewListener : PopupFocusListener {
    fun onViewSelected(view: View)

    override fun dispatchViewSelected(view: View, isInPopupWindow: Boolean) {
        if (isInPopupWindow) {
            onViewSelected(view)
        }
    }
}
