package app.di3

import app.data.BillingRepository
import app.data.NutritionRepository
import app.data.PremiumRepository
import com.dravera.dailypower.domain.entity.nutrition.MealEntity
import com.dravera.dailypower.domain.entity.nutrition.RationEntity
import hb.q_2

class NutritionUseCase(
    private val billingRepository: BillingRepository,
    private val nutritionRepository: NutritionRepository,
    private val subscriptionRepository: PremiumRepository
) : BaseUseCase() {

    /**
     * Boolean.or does not short-circuit, but both values are already computed here. The Pair holds
     * the access flag and the rations.
     */
    private fun buildStatusRations(
        b1: Boolean,
        b2: Boolean,
        rations: List<RationEntity>
    ): Pair<Boolean, List<RationEntity>> = b1.or(b2) to rations

    fun getMealById(i: Int): q_2<MealEntity> {
        return nutritionRepository
            .getMeal(i)
            .applySchedulers()
    }

    /**
     * Rations are returned whatever the subscription flags are, and the flag travels alongside
     * them.
     */
    fun getRationsStatus(): q_2<Pair<Boolean, List<RationEntity>>> {
        return q_2.E(
            subscriptionRepository.hasSubscription(),
            billingRepository.hasSubscription(),
            nutritionRepository.getRations(),
            { b1: Boolean, b2: Boolean, rations: List<RationEntity> ->
                buildStatusRations(b1, b2, rations)
            }
        )
            .applySchedulers()
    }
}
