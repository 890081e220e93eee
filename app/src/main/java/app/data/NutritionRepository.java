/*
 * Declares asynchronous lookups of the ration list and of a single meal by id.
 */
package app.data;

import io.reactivex.Single;
import com.dravera.dailypower.domain.entity.nutrition.MealEntity;
import com.dravera.dailypower.domain.entity.nutrition.RationEntity;


import java.util.List;

public interface NutritionRepository {

    Single<List<RationEntity>> getRations();

    Single<MealEntity> getMeal(int id);

}
