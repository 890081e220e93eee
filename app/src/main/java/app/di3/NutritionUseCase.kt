/*
 * Loads a single meal by id, and combines premium status, purchase state and the ration list into
 * one pair; both results are delivered on the main thread.
 */
package app.di3

import io.reactivex.Single
import app.data.BillingRepository
import app.data.NutritionRepository
import app.data.PremiumRepository
import com.dravera.dailypower.domain.entity.nutrition.MealEntity
import com.dravera.dailypower.domain.entity.nutrition.RationEntity

class NutritionUseCase(
    private val billingRepository: BillingRepository,
    private val nutritionRepository: NutritionRepository,
    private val subscriptionRepository: PremiumRepository
) : BaseUseCase() {

    private fun buildStatusRations(
        b1: Boolean,
        b2: Boolean,
        rations: List<RationEntity>
    ): Pair<Boolean, List<RationEntity>> = b1.or(b2) to rations

    fun getMealById(i: Int): Single<MealEntity> {
        return nutritionRepository
            .getMeal(i)
            .applySchedulers()
    }

    fun getRationsStatus(): Single<Pair<Boolean, List<RationEntity>>> {
        // zip waits for all three sources; if any of them fails, the whole Single fails and no
        // pair is emitted.
        return Single.zip(
            subscriptionRepository.isPremium(),
            billingRepository.hasPurchase(),
            nutritionRepository.getRations(),
            { b1: Boolean, b2: Boolean, rations: List<RationEntity> ->
                buildStatusRations(b1, b2, rations)
            }
        )
            .applySchedulers()
    }
}
