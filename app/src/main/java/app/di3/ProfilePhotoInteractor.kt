package app.di3

import android.content.Context
import android.net.Uri
import app.data.ProfileRepository
import app.util2.ImageFiles
import com.dravera.dailypower.domain.entity.profile.ProfileEntity
import hb.q_2

class ProfilePhotoInteractor(
    private val profileRepository: ProfileRepository,
    private val context: Context
) : BaseUseCase() {

    fun getProfile(): q_2<ProfileEntity> {
        return applySchedulers(profileRepository.getProfile())
    }

    fun setProfilePhoto(imageUri: Uri): q_2<ProfileEntity> {
        // If the image URI cannot be resolved, requireNotNull throws IllegalArgumentException
        // here, synchronously, before the repository is called, rather than as an error in the
        // returned stream.
        val uri = ImageFiles.resolveImageUri(context, imageUri)
        requireNotNull(uri) { "uri is null" }
        return applySchedulers(profileRepository.setPhoto(uri))
    }

    fun setProfileAvatar(imageUri: Uri): q_2<ProfileEntity> {
        val uri = ImageFiles.resolveImageUri(context, imageUri)
        requireNotNull(uri) { "uri is null" }
        return applySchedulers(profileRepository.setAvatar(uri))
    }
}
