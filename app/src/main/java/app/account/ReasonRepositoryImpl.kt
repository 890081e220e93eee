package app.account

import app.api.DailyPowerRepository
import app.auth2.PreferencesService
import app.data.ReasonRepository
import com.dravera.dailypower.data.response.reason.ReasonResponse
import com.dravera.dailypower.domain.entity.reason.ReasonEntity
import data.cache.DatabaseService
import hb.q_2
import hb.u_2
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

    override fun getReasons(): q_2<ReasonEntity> {
        val local = databaseService.restoreReason()
        // Only the network branch goes through performQuery. The mapped reason is saved to the
        // database before it is emitted.
        val remote = performQuery(
            networkService.getReasons()
                .r { mapReason(it) }
                .l { cacheReason(it) }
        )
        return local.l(remote)
    }

    private fun mapReason(reason: ReasonResponse): ReasonEntity {
        return reason.toEntity()
    }

    private fun cacheReason(reason: ReasonEntity): u_2<ReasonEntity> {
        // Pairs the save with a result holding the same reason, so the caller gets the entity that
        // was stored.
        return databaseService.saveReason(reason).d(q_2.q(reason))
    }
}
