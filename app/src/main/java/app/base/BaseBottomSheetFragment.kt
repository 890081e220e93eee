/*
 * Gives bottom-sheet dialogs the same start-up order as screens: dependencies are injected before
 * the superclass onCreate, setupViews runs after the view exists, and the host activity serves as
 * the component source.
 */
package app.base

import android.os.Bundle
import android.view.View
import app.di.AppComponentDependencies
import app.navigation.Navigator
import app.fragment.args.WrongFragmentActivityException
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.dravera.dailypower.presentation.activity.common.BaseActivity

/**
 * The bottom sheets' base, as [BaseFragment] for a dialog: injection before Moxy binds the
 * presenter and one hook once the view exists.
 */
abstract class BaseBottomSheetFragment<V> : MvpAppCompatDialogFragment() {

    /** The app-wide router, set by the screen's component. */
    lateinit var router: Navigator

    abstract fun injectDependencies()

    open fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the dialog's view is fully attached when setupViews
        // looks things up.
        setupViews()
    }

    /**
     * Throws WrongFragmentActivityException when the sheet is hosted by any activity other than a
     * BaseActivity.
     */
    fun appComponent(): AppComponentDependencies =
        activity as? BaseActivity ?: throw WrongFragmentActivityException(this, BaseActivity::class.java)
}
