/*
 * Shared base for screen fragments. It forwards progress to the hosting BaseActivity and shows
 * server errors itself, as a retry dialog or a short toast. It tracks whether it turned progress
 * on and keeps at most one retry dialog, so onDestroyView can undo both when the view goes away.
 */
package app.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.di.AppComponentDependencies
import app.navigation.Navigator
import app.fragment.args.WrongFragmentActivityException
import com.arellomobile.mvp.MvpAppCompatFragment
import com.dravera.dailypower.presentation.activity.common.BaseActivity
import com.dravera.next.R

/**
 * The screens' base: injection before Moxy binds the presenter, one hook once the view exists, and
 * the base view's progress, retry and message.
 */
abstract class BaseFragment<V> : MvpAppCompatFragment() {

    /** The app-wide router, set by the screen's component. */
    lateinit var router: Navigator

    /**
     * The open retry dialog, or null. showLoadingError replaces it and hideLoadingError dismisses
     * it.
     */
    private var retryDialog: AlertDialog? = null

    /**
     * Set only by this fragment's own show and hide calls, so teardown hides the activity's
     * progress only when this fragment left it on.
     */
    private var progressShown = false

    /** Builds the screen's component and injects its presenter; Moxy binds it right after. */
    abstract fun injectDependencies()

    /** Called once the view is created. */
    open fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view it was shown for.
        hideLoadingError()
        if (progressShown) hideProgress()
        super.onDestroyView()
    }

    fun appComponent(): AppComponentDependencies = baseActivity()

    fun hideSoftKeyboard() = baseActivity().hideSoftKeyboard()

    open fun showProgress() {
        progressShown = true
        baseActivity().showProgress()
    }

    open fun hideProgress() {
        progressShown = false
        baseActivity().hideProgress()
    }

    /** Offers to try again; [callback] runs on Retry. */
    open fun showLoadingError(callback: () -> Unit) {
        // Dismisses any earlier dialog first, so repeated failures never stack dialogs.
        hideLoadingError()
        retryDialog = AlertDialog.Builder(requireContext(), R.style.DialogStyle)
            .setMessage(R.string.error_server)
            .setPositiveButton(R.string.button_retry) { _, _ -> callback() }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    open fun hideLoadingError() {
        retryDialog?.dismiss()
        retryDialog = null
    }

    open fun showError(messageRes: Int) {
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }

    /**
     * Throws WrongFragmentActivityException if the host is not a BaseActivity. appComponent relies
     * on it too.
     */
    private fun baseActivity(): BaseActivity =
        activity as? BaseActivity ?: throw WrongFragmentActivityException(this, BaseActivity::class.java)
}
