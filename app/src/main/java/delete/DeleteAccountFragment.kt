/*
 * Shows the account deletion screen and passes user actions on to DeleteAccountPresenter. A tap on
 * the delete button sends the password field's current text to presenter.deleteAccount, and typing
 * in the field calls presenter.clearPassError. The presenter answers through the DeleteAccountView
 * methods here, which set or clear the error on the txtlyPassword layout and enable or disable the
 * delete button. The presenter must be injected before any listener fires, or reading the lateinit
 * field throws. Views are looked up with requireView on each call, so these methods only work
 * while the fragment's view exists.
 */
package delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import app.base.BaseFragment
import com.google.android.material.textfield.TextInputLayout
import com.dravera.dailypower.presentation.activity.common.BaseActivity
import com.dravera.dailypower.presentation.view.DPToolbar
import com.dravera.next.R
import app.di.AppComponent2
import javax.inject.Inject
import app.di2.AppModule
import app.util2.addOnTextChangedListener

class DeleteAccountFragment : BaseFragment<DeleteAccountView>(), DeleteAccountView {

    companion object {

        fun createInstance(): DeleteAccountFragment {
            return DeleteAccountFragment()
        }

    }

    @Inject
    lateinit var presenter: DeleteAccountPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_delete, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun injectDependencies() {
        // The guard keeps a second component from being built and injected when this runs again
        // after the presenter is already set.
        if (!this::presenter.isInitialized) {
            AppComponent2.builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
        }
    }

    override fun setupViews() {
        requireView().findViewById<DPToolbar>(R.id.toolbar).setBackButton {
            presenter.goBack()
        }

        requireView().findViewById<Button>(R.id.btnDeleteAccount).setOnClickListener {
            // The field is read at tap time, so the presenter validates whatever text is in it
            // when the button is pressed.
            presenter.deleteAccount(
                requireView().findViewById<AppCompatEditText>(R.id.inpPasswordСonfirm).text.toString()
            )
        }

        // Any edit removes the shown error, so a message from a failed attempt goes away once the
        // user starts changing the password.
        requireView().findViewById<AppCompatEditText>(R.id.inpPasswordСonfirm).addOnTextChangedListener {
            presenter.clearPassError()
        }
    }

    override fun showPassLengthError() {
        val layout = requireView().findViewById<TextInputLayout>(R.id.txtlyPassword)

        // All three error methods write to the same txtlyPassword layout, so only one message
        // shows at a time, and each call replaces the one before it.
        layout.error = null
        layout.error = resources.getString(R.string.hint_error_pass_length_is_incorrect)
    }

    override fun showEmptyPassError() {
        val layout = requireView().findViewById<TextInputLayout>(R.id.txtlyPassword)

        layout.error = null
        layout.error = resources.getString(R.string.hint_error_pass_is_empty)
    }

    override fun showIncorrectPassError() {
        val layout = requireView().findViewById<TextInputLayout>(R.id.txtlyPassword)

        layout.error = null
        layout.error = resources.getString(R.string.hint_error_pass_is_incorrect)
    }

    override fun clearPassError() {
        requireView().findViewById<TextInputLayout>(R.id.txtlyPassword).error = null
    }

    /**
     * Called while a deletion request is running; enableConfirmButton is the counterpart the
     * presenter calls after an error.
     */
    override fun disableConfirmButton() {
        requireView().findViewById<Button>(R.id.btnDeleteAccount).isEnabled = false
    }

    override fun enableConfirmButton() {
        requireView().findViewById<Button>(R.id.btnDeleteAccount).isEnabled = true
    }

}
