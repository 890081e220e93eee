/*
 * Shows Android alert dialogs and toasts on the given activity, and wraps user confirmation and
 * error-retry prompts as RxJava sources and transformers. Each prompt is built in a create block,
 * and its buttons finish the emitter: confirming completes or succeeds, while cancelling signals
 * ExpectedError. Error handling goes through retryWhen, where each upstream failure opens a dialog
 * whose retry button resubscribes upstream. Dialogs are not cancelable by the user, and each
 * emitter registers a cancellable, so disposing the subscription closes the dialog.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.api.ConnectivityChecker
import app.crash.CrashReporter
import app.util2.isNetworkError
import app.util2.isServerError
import com.dravera.dailypower.data.exception.ExpectedError
import com.dravera.dailypower.presentation.activity.common.BaseActivity
import com.dravera.next.R
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleTransformer

class AndroidDialogService(
    private val activity: BaseActivity,
    private val crashlytics: CrashReporter,
    private val connectivityService: ConnectivityChecker
) : DialogView {


    override fun showDialog(messageRes: Int, positiveListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity, R.style.DialogStyle)
            .setMessage(messageRes)
            .setPositiveButton(R.string.dialog_yes, positiveListener)
            .setNegativeButton(R.string.dialog_no, null)
            .create()
            .show()
    }

    override fun showMessage(messageRes: Int) {
        Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
    }

    override fun dismissDialog(message: Int) {
        val text = activity.getString(message)
        // Resolves the resource to text and reuses the single OK-button dialog from showText.
        showText(text)
    }

    override fun observePermission(
        message: Int,
        action: Int,
        layoutResId: Int
    ): Single<Boolean> {
        // Deferring makes the dialog appear once per subscription rather than when this method is
        // called.
        return Single.defer { askConfirm(message, action, layoutResId) }
    }

    override fun createRequest(message: Int, action: Int): CompletableTransformer {
        // The upstream Completable is only subscribed after the positive button is pressed;
        // pressing cancel ends with ExpectedError and upstream never runs.
        return CompletableTransformer { confirmAndComplete(message, action, it) }
    }

    override fun showText(message: CharSequence) {
        AlertDialog.Builder(activity, R.style.DialogStyle)
            .setMessage(message)
            .setPositiveButton(activity.getString(R.string.button_ok), null)
            .create()
            .show()
    }

    override fun <T : Any> resultTransformer(layoutRes: Int) = SingleTransformer<T, T> {
        handleErrors(layoutRes, it)
    }

    private fun showCheckboxDialog(
        layoutId: Int,
        title: Int,
        action: Int,
        emitter: SingleEmitter<Boolean>
    ) {
        // Captured local updated by the checkbox listener and read when the positive button is
        // clicked, so the emitted Boolean is the box's final state. The inflated layout must
        // contain a CheckBox with id checkbox.
        var isChecked = false
        val view = View.inflate(activity, layoutId, null)
        view.findViewById<CheckBox>(R.id.checkbox)
            .setOnCheckedChangeListener { _, checked -> isChecked = checked }
        val dialog = AlertDialog.Builder(activity, R.style.DialogStyle)
            .setMessage(activity.getString(title))
            .setView(view)
            .setPositiveButton(activity.getString(action)) { _, _ ->
                confirmWithChecked(emitter, isChecked)
            }
            .setNegativeButton(activity.getString(R.string.button_cancel)) { _, _ ->
                cancelWithError(emitter)
            }
            .setCancelable(false)
            .create()
        // Disposing the subscription cancels the dialog, so a screen that stops listening does not
        // leave it open.
        emitter.setCancellable {
            dialog.cancel()
        }
        dialog.show()
    }

    private fun confirmWithChecked(it: SingleEmitter<Boolean>, b: Boolean) = it.apply { onSuccess(b) }

    private fun cancelWithError(emitter: SingleEmitter<Boolean>) = emitter.apply { onError(ExpectedError) }

    private fun <T : Any> handleErrors(layoutRes: Int, upstream: Single<T>): Single<T> {
        // retryWhen resubscribes upstream for each item the returned Flowable emits, and
        // terminates with any error it emits.
        return upstream.retryWhen { errors ->
            handleErrorFlowable(layoutRes, errors)
        }
    }

    private fun handleErrorFlowable(
        layoutRes: Int,
        errors: Flowable<Throwable>
    ): Flowable<Int> {
        // flatMap opens a separate dialog for every error that arrives, each deciding
        // independently whether to retry.
        return errors.flatMap { error -> handleError(layoutRes, error) }
    }

    /**
     * A successful Single becomes one Flowable item, which triggers a retry; its error becomes the
     * stream's final error.
     */
    private fun handleError(layoutRes: Int, error: Throwable) = createErrorDialog(error, layoutRes).toFlowable()

    private fun showConfirmCompletable(
        title: Int,
        action: Int
    ) = Completable.create { showConfirmDialog(title, action, it) }

    private fun showConfirmDialog(
        title: Int,
        action: Int,
        it: CompletableEmitter
    ) {
        val dialog = AlertDialog.Builder(activity, R.style.DialogStyle)
            .setMessage(activity.getString(title))
            .setPositiveButton(activity.getString(action)) { _, _ ->
                acceptConfirm(it)
            }
            .setNegativeButton(activity.getString(R.string.button_cancel)) { _, _ ->
                cancelConfirm(it)
            }
            .setCancelable(false)
            .create()
        it.setCancellable {
            dialog.cancel()
        }
        dialog.show()
    }

    private fun cancelConfirm(it: CompletableEmitter) {
        it.onError(ExpectedError)
    }

    private fun acceptConfirm(it: CompletableEmitter) {
        it.onComplete()
    }

    private fun createErrorDialog(
        error: Throwable,
        layoutRes: Int
    ) = Single.create<Int> { showErrorDialog(error, it) }

    private fun showErrorDialog(error: Throwable, emitter: SingleEmitter<Int>) {
        // Only network and server errors get a retry dialog; anything else fails straight through.
        val errorText = when {
            error.isNetworkError() -> {
                // Network errors are reported only when the device reports a connection. For
                // example, a timeout while connected is logged, but one while offline is not.
                if (connectivityService.isConnected()) {
                    crashlytics.logError(error)
                }
                R.string.toast_error_no_internet
            }
            error.isServerError() -> {
                if (connectivityService.isConnected()) {
                    crashlytics.logError(error)
                }
                R.string.error_server
            }
            else -> {
                // Returning here skips the dialog, so retryWhen receives the error and the whole
                // Single fails with it.
                emitter.onError(error)
                return
            }
        }

        val dialog: AlertDialog = AlertDialog.Builder(activity, R.style.DialogStyle)
            .setMessage(activity.getString(errorText))
            .setPositiveButton(activity.getString(R.string.button_retry)) { _, _ ->
                retryOnError(emitter)
            }
            .setNegativeButton(activity.getString(R.string.button_cancel)) { _, _ ->
                cancelErrorDialog(emitter, error)
            }
            .setCancelable(false)
            .create()
        emitter.setCancellable {
            // Checks isShowing first, since a button click has already closed the dialog by the
            // time disposal runs.
            dismissIfShowing(dialog)
        }
        dialog.show()
    }

    private fun retryOnError(emitter: SingleEmitter<Int>) {
        // The emitted value itself is ignored; any item makes retryWhen resubscribe.
        emitter.onSuccess(1)
    }

    private fun cancelErrorDialog(
        emitter: SingleEmitter<Int>,
        error: Throwable
    ) {
        // Passes on the original error rather than ExpectedError, so downstream sees the real
        // failure after the user declines to retry.
        emitter.onError(error)
    }

    private fun dismissIfShowing(it: AlertDialog) {
        if (it.isShowing) {
            it.cancel()
        }
    }

    private fun confirmAndComplete(
        message: Int,
        action: Int,
        it: Completable
    ) = showConfirmCompletable(message, action)
        .andThen(it)

    private fun askConfirm(
        title: Int,
        action: Int,
        layoutResId: Int
    ): Single<Boolean> = Single.create {
        showCheckboxDialog(layoutResId, title, action, it)
    }
}
