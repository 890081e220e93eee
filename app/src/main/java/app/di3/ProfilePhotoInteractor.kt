/*
 * Loads the profile and uploads a new photo or avatar, each returned with applySchedulers applied.
 * Each upload first passes the image through ImageFiles.fixOrientation.
 */
package app.di3

import io.reactivex.Single
import android.content.Context
import android.net.Uri
import app.data.ProfileRepository
import app.util2.ImageFiles
import com.dravera.dailypower.domain.entity.profile.ProfileEntity

class ProfilePhotoInteractor(
    private val profileRepository: ProfileRepository,
    private val context: Context
) : BaseUseCase() {

    fun getProfile(): Single<ProfileEntity> {
        return profileRepository.getProfile().applySchedulers()
    }

    fun setProfilePhoto(imageUri: Uri): Single<ProfileEntity> {
        val uri = ImageFiles.fixOrientation(context, imageUri)
        // A null result throws IllegalArgumentException synchronously, before any Single is built,
        // so the caller gets a thrown exception rather than an error signal.
        requireNotNull(uri) { "uri is null" }
        return profileRepository.uploadPhoto(uri).applySchedulers()
    }

    fun setProfileAvatar(imageUri: Uri): Single<ProfileEntity> {
        val uri = ImageFiles.fixOrientation(context, imageUri)
        requireNotNull(uri) { "uri is null" }
        return profileRepository.uploadAvatar(uri).applySchedulers()
    }
}
