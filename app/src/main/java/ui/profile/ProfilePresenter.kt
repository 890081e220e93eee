/*
 * Presenter for the profile screen. When the view first attaches, it loads the profile and pushes
 * the login and any non-empty photo paths to the view. It uploads a chosen image as the "before"
 * photo through setProfilePhoto or as the "after" photo through setProfileAvatar, and each
 * successful upload refreshes that photo slot. Between a camera launch and its result, it holds
 * the capture Uri in pendingUri. Each subscription is added to the disposables, and the settings
 * screen is opened through the router.
 */
package ui.profile

import android.net.Uri
import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.ProfilePhotoInteractor
import app.dialog.DialogView
import app.navigation.Destination
import app.navigation.Navigator
import com.dravera.dailypower.domain.entity.profile.ProfileEntity
import com.dravera.next.R

class ProfilePresenter(
    private val router: Navigator,

    private val profileInteractor: ProfilePhotoInteractor,
    authInteractor: AuthUseCase,
    dialogService: DialogView,
    crashlytics: CrashReporter
) : BaseErrorPresenter<ProfileView>(router, authInteractor, dialogService, crashlytics) {

    /**
     * Written by setPendingUri before a capture and read by onPendingImageSelected; it is never
     * cleared, so a later camera result reuses the last stored Uri.
     */
    private var pendingUri: Uri? = null

    override fun loadData() {
        super.loadData()
        viewState.showProgress()

        // Load failures go to onError; showProgress is called above, and hideProgress is called
        // only in showData.
        profileInteractor.getProfile().applyProgressSingle()
                .subscribe(this::showData, this::onError)
            .addToDisposables()
    }

    private fun showData(profile: ProfileEntity) {
        viewState.showLogin(profile.email)
        showBeforePhoto(profile.images.before)
        showAfterPhoto(profile.images.after)
        viewState.hideProgress()
    }

    private fun showBeforePhoto(imagePath: String?) {
        // A null or empty path leaves the view unchanged, so the placeholder stays and a photo
        // shown earlier is never hidden.
        if (!imagePath.isNullOrEmpty()) {
            viewState.showBeforeImage(imagePath)
            viewState.setBeforePhotoVisible(true)
        }
    }

    private fun showAfterPhoto(imagePath: String?) {
        if (!imagePath.isNullOrEmpty()) {
            viewState.showAfterImage(imagePath)
            viewState.setAfterPhotoVisible(true)
        }
    }

    // Photo type 0 is the "before" photo, 1 the "after" photo
    fun onImagePicked(type: Int, data: Uri) {
        // Types other than 0 and 1 start no upload.
        when (type) {
            0 -> uploadBeforePhoto(data)
            1 -> uploadAfterPhoto(data)
        }
    }

    /**
     * The "after" photo is uploaded through setProfileAvatar, not setProfilePhoto.
     */
    private fun uploadAfterPhoto(uri: Uri) {
        viewState.showProgress()
        // On failure the error goes to handleError, with error_send_image as the message for
        // a retry prompt.
        profileInteractor.setProfileAvatar(uri).askRetryWhenError(R.string.error_send_image)
                .subscribe(this::onAfterUploaded, this::handleError)
            .addToDisposables()
    }

    private fun onAfterUploaded(profile: ProfileEntity) {
        // Only the "after" slot is refreshed from the returned profile; the "before" slot keeps
        // what it shows.
        showAfterPhoto(profile.images.after)
        viewState.hideProgress()
    }

    private fun uploadBeforePhoto(uri: Uri) {
        viewState.showProgress()
        profileInteractor.setProfilePhoto(uri).askRetryWhenError(R.string.error_send_image)
                .subscribe(this::onBeforeUploaded, this::handleError)
            .addToDisposables()
    }

    private fun onBeforeUploaded(profile: ProfileEntity) {
        showBeforePhoto(profile.images.before)
        viewState.hideProgress()
    }

    fun reload() {
        loadData()
    }

    /**
     * A retry reloads the whole profile; it does not repeat the upload that failed.
     */
    fun onRetry() {
        reload()
    }

    fun onImageSourceSelected(type: Int) {
        requestImageSource(type)
    }

    private fun requestImageSource(type: Int) {
        viewState.showImageSourceDialog(type)
    }

    fun onSettingsClick() {
        router.forward(Destination.Settings)
    }

    fun onPendingImageSelected(type: Int) {
        // With no stored Uri, a camera result uploads nothing.
        pendingUri?.let {
            when (type) {
                0 -> uploadBeforePhoto(it)
                1 -> uploadAfterPhoto(it)
            }
        }
    }

    fun setPendingUri(uri: Uri) {
        this.pendingUri = uri
    }

    /**
     * The first attach triggers the initial load through reload and then loadData.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        reload()
    }
}
