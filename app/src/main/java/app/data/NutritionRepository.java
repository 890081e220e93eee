package app.data;

import com.dravera.dailypower.domain.entity.nutrition.MealEntity;
import com.dravera.dailypower.domain.entity.nutrition.RationEntity;

import hb.q_2;

import java.util.List;

public interface NutritionRepository {

    q_2<List<RationEntity>> getRations();

    /**
     * Looks up a single meal by its int id.
     */
    q_2<MealEntity> getMeal(int id);

}
