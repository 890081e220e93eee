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
        return applySchedulers(profileRepository.getProfile())
    }

    fun setProfilePhoto(imageUri: Uri): Single<ProfileEntity> {
        // If the image URI cannot be resolved, requireNotNull throws IllegalArgumentException
        // here, synchronously, before the repository is called, rather than as an error in the
        // returned stream.
        val uri = ImageFiles.resolveImageUri(context, imageUri)
        requireNotNull(uri) { "uri is null" }
        return applySchedulers(profileRepository.setPhoto(uri))
    }

    fun setProfileAvatar(imageUri: Uri): Single<ProfileEntity> {
        val uri = ImageFiles.resolveImageUri(context, imageUri)
        requireNotNull(uri) { "uri is null" }
        return applySchedulers(profileRepository.setAvatar(uri))
    }
}
