/*
 * Returns the reason cache-first. Only when the database holds none is it fetched from the server,
 * mapped with toEntity and saved before it is emitted.
 */
package app.account

import io.reactivex.Single
import io.reactivex.SingleSource
import app.api.DailyPowerRepository
import app.auth2.PreferencesService
import app.data.ReasonRepository
import com.dravera.dailypower.data.response.reason.ReasonResponse
import com.dravera.dailypower.domain.entity.reason.ReasonEntity
import data.cache.DatabaseService
import reason.mapper.toEntity

/**
 * Имплементация сервиса причины
 */
class ReasonRepositoryImpl(
    networkService: DailyPowerRepository,
    preferencesService: PreferencesService,
    private val databaseService: DatabaseService
) : BaseRepository(networkService, preferencesService),
    ReasonRepository {

    override fun getReasons(): Single<ReasonEntity> {
        val local = databaseService.restoreReason()
        val remote = performQuery(
            networkService.getReasons()
                .map { mapReason(it) }
                .flatMap { cacheReason(it) }
        )
        // Remote is built on every call but subscribed only if local ends without a value, so a
        // cached reason is never refreshed here.
        return local.switchIfEmpty(remote)
    }

    private fun mapReason(reason: ReasonResponse): ReasonEntity {
        return reason.toEntity()
    }

    private fun cacheReason(reason: ReasonEntity): SingleSource<ReasonEntity> {
        // A failed save turns into an error for the whole getReasons Single.
        return databaseService.saveReason(reason).andThen(Single.just(reason))
    }
}
