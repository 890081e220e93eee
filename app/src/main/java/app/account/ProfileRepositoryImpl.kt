/*
 * Provides the user profile from the database first, falling back to the server, and handles two
 * image uploads. In every path, the server's ProfileResponse goes through ProfileMapper.toEntity
 * and the resulting entity is written to the database with saveProfile before it is emitted. Each
 * of the three chains is wrapped in performQuery from BaseRepository.
 */
package app.account

import io.reactivex.Single
import io.reactivex.SingleSource
import android.net.Uri
import app.api.DailyPowerRepository
import app.auth2.PreferencesService
import app.data.ProfileRepository
import com.dravera.dailypower.data.response.profile.ProfileResponse
import com.dravera.dailypower.domain.entity.profile.ProfileEntity
import data.cache.DatabaseService
import reason.mapper.ProfileMapper

/**
 * Имплементация сервиса профиля
 */
class ProfileRepositoryImpl(
    preferencesService: PreferencesService,
    networkService: DailyPowerRepository,
    private val databaseService: DatabaseService
) : BaseRepository(networkService, preferencesService), ProfileRepository {

    override fun getProfile(): Single<ProfileEntity> {
        // The server is queried only when restoreProfile yields nothing. The flatMap comes after
        // switchIfEmpty, so a profile read from the cache is also saved again before it is
        // emitted.
        return performQuery(
            databaseService.restoreProfile().switchIfEmpty(
                networkService.getProfile().map {
                    mapProfileResponse(it)
                }
            ).flatMap {
                cacheProfile(it)
            }
        )
    }

    /**
     * Uses uploadProfileImageBefore. The returned profile overwrites the cached one through
     * saveProfile.
     */
    override fun uploadPhoto(image: Uri): Single<ProfileEntity> {
        // Because the save comes after the upload, a failed database write fails the returned
        // Single even though the upload itself succeeded.
        return performQuery(
            networkService.uploadProfileImageBefore(image).map {
                mapUploadedProfile(it)
            }.flatMap {
                cacheUploadedProfile(it)
            }
        )
    }

    /**
     * Uses uploadProfileImageAfter. As with uploadPhoto, the response replaces the cached
     * profile.
     */
    override fun uploadAvatar(image: Uri): Single<ProfileEntity> {
        // Follows the same map-then-save order as uploadPhoto, differing only in the upload call.
        return performQuery(
            networkService.uploadProfileImageAfter(image).map {
                mapAvatarProfile(it)
            }.flatMap {
                cacheAvatarProfile(it)
            }
        )
    }

    /**
     * Each of the three mapping helpers calls ProfileMapper.toEntity in the same way.
     */
    private fun mapProfileResponse(response: ProfileResponse): ProfileEntity {
        return ProfileMapper.toEntity(response)
    }

    private fun cacheProfile(profile: ProfileEntity): SingleSource<ProfileEntity> {
        // andThen emits the same profile only once saveProfile has completed.
        return databaseService.saveProfile(profile).andThen(Single.just(profile))
    }

    private fun mapUploadedProfile(profile: ProfileResponse): ProfileEntity {
        return ProfileMapper.toEntity(profile)
    }

    private fun cacheUploadedProfile(profile: ProfileEntity): SingleSource<ProfileEntity> {
        return databaseService.saveProfile(profile).andThen(Single.just(profile))
    }

    private fun mapAvatarProfile(profile: ProfileResponse): ProfileEntity {
        return ProfileMapper.toEntity(profile)
    }

    private fun cacheAvatarProfile(profile: ProfileEntity): SingleSource<ProfileEntity> {
        return databaseService.saveProfile(profile).andThen(Single.just(profile))
    }
}
