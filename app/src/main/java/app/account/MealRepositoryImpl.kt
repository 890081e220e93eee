/*
 * Serves rations cache-first: the database copy is used when it holds a value, and otherwise the
 * server's rations are fetched, mapped to entities and saved to the database before they are
 * emitted. A meal is looked up only in the cached rations, and that lookup never goes to the
 * server.
 */
package app.account

import io.reactivex.Single
import io.reactivex.SingleSource
import app.api.DailyPowerRepository
import app.auth2.PreferencesService
import app.data.NutritionRepository
import app.diet.dto.RationDto
import app.diet.mapper.toEntity
import com.dravera.dailypower.data.exception.ItemNotFound
import com.dravera.dailypower.domain.entity.nutrition.MealEntity
import com.dravera.dailypower.domain.entity.nutrition.RationEntity
import data.cache.DatabaseService

class MealRepositoryImpl(
    networkService: DailyPowerRepository,
    preferencesService: PreferencesService,
    private val databaseService: DatabaseService
) : BaseRepository(networkService, preferencesService),
    NutritionRepository {

    override fun getMeal(mealId: Int): Single<MealEntity> {
        return databaseService.restoreNutrition().flatMapSingle {
            toSingle(it)
        }.map {
            // The exception thrown inside map reaches the subscriber as an error signal, so a
            // missing id fails the Single instead of emitting null.
            findMealById(mealId, it) ?: throw ItemNotFound("Meal with id=$mealId not found")
        }
    }

    override fun getRations(): Single<List<RationEntity>> {
        val local = databaseService.restoreNutrition()
        // This chain is built on every call but is subscribed only when the local source ends
        // without a value.
        val remote = performQuery(
            networkService.getRations()
                .map { mapRations(it) }
                .flatMap { cacheRations(it) }
        )
        // A value already in the cache is emitted as it is and is not saved again.
        return local.switchIfEmpty(remote)
    }

    private fun toSingle(rations: List<RationEntity>): SingleSource<List<RationEntity>> {
        return Single.just(rations)
    }

    private fun findMealById(mealId: Int, rations: List<RationEntity>): MealEntity? {
        // Flattens the meals of every ration, treating null meals as empty, and returns the first
        // meal with that id. For example, rations holding meals {1,2}, null and {3} give meal 3
        // for id 3 and null for id 9.
        return rations.flatMap { ration -> ration.meals.orEmpty() }.find { meal ->
            meal.id == mealId
        }
    }

    private fun mapRations(dtos: List<RationDto>): List<RationEntity> {
        return dtos.map { dto ->
            dto.toEntity()
        }
    }

    private fun cacheRations(rations: List<RationEntity>): SingleSource<List<RationEntity>> {
        // The list is emitted only after saveNutrition completes, so a failed save fails
        // getRations even though the fetch succeeded.
        return databaseService.saveNutrition(rations).andThen(Single.just(rations))
    }
}
