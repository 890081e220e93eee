/*
 * Alert dialog that shows a message with a positive button and an optional negative button, and
 * reports clicks to the target fragment through Listener. newInstance stores the message and
 * button labels in the arguments bundle, the private getters read them back, and onCreateDialog
 * builds the AlertDialog from them.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.dravera.next.R

class MessageDialog : DialogFragment() {

    var viewCache = mutableMapOf<Int, View>()

    interface Listener {
        fun onDialogPositive(tag: String?, args: Bundle?)
        fun onDialogNegative(tag: String?)
    }

    companion object {

        fun newInstance(
            message: String,
            positiveButtonFormat: String?,
            negativeButtonFormat: String?,
            targetFragment: Fragment?,
            args: Bundle?
        ): MessageDialog {
            val dialog = MessageDialog()
            // The caller's bundle is reused, so the message and label keys are written into it,
            // and that same bundle later reaches onDialogPositive together with any extra values
            // the caller put there.
            val a = args ?: Bundle()
            a.putString("message_key", message)
            if (positiveButtonFormat != null) {
                a.putString("positive_key", positiveButtonFormat)
            }
            if (negativeButtonFormat != null) {
                a.putString("negative_key", negativeButtonFormat)
            }
            dialog.arguments = a
            if (targetFragment != null) {
                dialog.setTargetFragment(targetFragment, -1)
            }
            return dialog
        }

        fun newInstanceWithMessage(message: String): MessageDialog {
            return newInstance(message, null, null, null, null)
        }
    }

    private fun getMessage(): String {
        // The elvis covers a fragment with no arguments and the default covers a missing key, so
        // each getter returns an empty string rather than null.
        return arguments?.getString("message_key", "") ?: ""
    }

    private fun getPositiveText(): String {
        return arguments?.getString("positive_key", "") ?: ""
    }

    private fun getNegativeText(): String {
        return arguments?.getString("negative_key", "") ?: ""
    }

    private fun notifyPositive() {
        val target = targetFragment
        if (target is Listener) {
            // The positive callback gets the tag and the arguments bundle, the negative one only
            // the tag; without a Listener target the dialog is simply dismissed.
            target.onDialogPositive(tag, arguments)
        } else {
            dialog?.dismiss()
        }
    }

    private fun notifyNegative() {
        val target = targetFragment
        if (target is Listener) {
            target.onDialogNegative(tag)
        } else {
            dialog?.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached context no builder can be made, so the base DialogFragment dialog is
        // returned instead.
        context?.let {
            val builder = AlertDialog.Builder(it, R.style.DialogStyle)
            builder.setMessage(getMessage())
            var positiveText = getPositiveText()
            // An empty or missing positive label falls back to button_ok, so a positive button is
            // always present, while the negative button is added only for a non-empty label; for
            // example newInstanceWithMessage("Saved") shows a single OK button.
            if (TextUtils.isEmpty(positiveText)) {
                positiveText = getString(R.string.button_ok)
            }
            builder.setPositiveButton(positiveText) { dialog, which ->
                notifyPositive()
            }
            val negativeText = getNegativeText()
            if (!TextUtils.isEmpty(negativeText)) {
                builder.setNegativeButton(negativeText) { dialog, which ->
                    notifyNegative()
                }
            }
            return builder.create()
        } ?: return super.onCreateDialog(savedInstanceState)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
