/*
 * Profile screen that shows the user's login and a pair of "before" and "after" photos, and lets
 * the user replace either one from the camera or the gallery. A tap goes to the presenter, which
 * asks this view to show the image source sheet. The sheet then calls back onCameraImageSelected
 * or onGalleryImageSelected. The started activity gets a request code that packs both the
 * operation and the photo type, and onActivityResult decodes it to route the result back to the
 * presenter for upload. For the camera path, the capture Uri must reach the presenter through
 * setPendingUri before the result comes back.
 */
package ui.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import app.base.BaseFragment
import app.di.AppComponent2
import app.di2.AppModule
import app.dialog.MessageDialog
import app.dialog.SelectImageBottomSheet
import app.image.ImageLoader
import app.util2.IntentUtils
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.next.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_profile.*

class ProfileFragment :
    BaseFragment<ProfileView>(),
    ProfileView,
    SelectImageBottomSheet.Listener,
    MessageDialog.Listener {

    @Inject
    lateinit var presenter: ProfilePresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun injectDependencies() {
        // Injection runs only while the presenter is unset, so repeated calls keep the first
        // presenter and image loader.
        if (!::presenter.isInitialized) {
            AppComponent2.builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
        }
    }

    override fun setupViews() {
        (activity as? MainActivity)?.selectMenuItem(R.id.menu_profile)
        configureClipping()
        setupListeners()
    }

    private fun configureClipping() {
        // Clipping to the outline keeps the photo content inside each view's outline shape.
        ivPhotoBefore.setClipToOutline(true)
        ivPhotoAfter.setClipToOutline(true)
    }

    private fun setupListeners() {
        toolbar.setMenuButton { presenter.onSettingsClick() }

        // The add placeholder and the image view share one handler, so tapping either one starts
        // replacing the same photo.
        addPhotoBefore.setOnClickListener(this@ProfileFragment::onBeforePhotoClick)
        ivPhotoBefore.setOnClickListener(this@ProfileFragment::onBeforePhotoClick)
        ivPhotoAfter.setOnClickListener(this@ProfileFragment::onAfterPhotoClick)
        addPhotoAfter.setOnClickListener(this@ProfileFragment::onAfterPhotoClick)
    }

    // Photo type 0 is the "before" photo, 1 the "after" photo
    private fun onBeforePhotoClick(view: View) {
        presenter.onImageSourceSelected(0)
    }

    private fun onAfterPhotoClick(view: View) {
        presenter.onImageSourceSelected(1)
    }

    // The placeholder and the image are shown one at a time; INVISIBLE rather than GONE keeps both
    // in the layout, so their size and position do not shift when they toggle.
    override fun setBeforePhotoVisible(isPhotoVisible: Boolean) {
        addPhotoBefore.visibility = if (isPhotoVisible) View.INVISIBLE else View.VISIBLE
        ivPhotoBefore.visibility = if (isPhotoVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun setAfterPhotoVisible(isPhotoVisible: Boolean) {
        addPhotoAfter.visibility = if (isPhotoVisible) View.INVISIBLE else View.VISIBLE
        ivPhotoAfter.visibility = if (isPhotoVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun showImageSourceDialog(type: Int) {
        // When the fragment has no fragmentManager, no sheet is shown; this fragment is passed as
        // the sheet's listener and the type goes with it.
        fragmentManager?.let { SelectImageBottomSheet.newInstance(this, type).show(it, "tag_dialog_select_image") }
    }

    override fun onCameraImageSelected(type: Int) {
        // A camera shot for the "after" photo encodes as 1 * 100 + 1 = 101.
        val requestCode: Int = encodeRequestCode(REQUEST_CODE_TAKE_CAMERA_PICTURE, type)
        // The camera result carries no Uri, so the target Uri is handed to the presenter before
        // capture and read back in onPendingImageSelected. If startImageCapture returns null, nothing is
        // stored.
        IntentUtils.startImageCapture(activity, this, requestCode)?.let { presenter.setPendingUri(it) }
    }

    override fun onGalleryImageSelected(type: Int) {
        // A gallery pick for the "before" photo encodes as 2 * 100 + 0 = 200.
        val requestCode = encodeRequestCode(REQUEST_CODE_GALLERY_PICTURE, type)
        IntentUtils.startImagePick(this, requestCode)
    }

    override fun showBeforeImage(image: String) {
        imageLoader.loadImage(image, R.drawable.bg_placeholder_progressbar, ivPhotoBefore)
    }

    override fun showAfterImage(image: String) {
        imageLoader.loadImage(image, R.drawable.bg_placeholder_progressbar, ivPhotoAfter)
    }

    override fun showLogin(login: String) {
        tvLogin.text = login
    }

    override fun onDialogPositive(tag: String?, data: Bundle?) {
        // Only the error dialog's positive button does anything, and it reloads the profile; other
        // tags are ignored.
        when (tag) {
            "error_dialog_tag" -> presenter.onRetry()
        }
    }

    override fun onDialogNegative(tag: String?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val pickedUri: Uri? = data?.data
        // Cancelled or failed results reach the presenter in no form.
        if (resultCode == Activity.RESULT_OK) {
            // For 201, decodeType gives 1 and decodeOperation gives 2, meaning a gallery pick for
            // "after"; this decoding holds only while types stay within 0 to 99.
            val type: Int     = decodeType(requestCode)
            val operation: Int = decodeOperation(requestCode)
            when {
                // A gallery result with no Uri in its intent is dropped.
                operation == REQUEST_CODE_GALLERY_PICTURE && pickedUri != null -> {
                    presenter.onImagePicked(type, pickedUri.toString().toUri())
                }
                // The camera branch does not read the intent; the presenter uploads the Uri it
                // stored before capture.
                operation == REQUEST_CODE_TAKE_CAMERA_PICTURE -> {
                    presenter.onPendingImageSelected(type)
                }
            }
        }
    }

    // The operation sits in the hundreds and the type in the units, so the three helpers must stay
    // consistent with each other.
    private fun encodeRequestCode(operation: Int, type: Int) = operation * 100 + type
    private fun decodeType(code: Int) = code % 100
    private fun decodeOperation(code: Int) = code / 100

    companion object {
        /**
         * These are operation codes, not full request codes; they are multiplied by 100 before the
         * type is added.
         */
        const val REQUEST_CODE_GALLERY_PICTURE     = 2
        const val REQUEST_CODE_TAKE_CAMERA_PICTURE = 1

        fun newInstance() = ProfileFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
