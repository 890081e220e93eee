/*
 * Declares one asynchronous fetch of the reason entity.
 */
package app.data;

import io.reactivex.Single;
import com.dravera.dailypower.domain.entity.reason.ReasonEntity;


public interface ReasonRepository {

    Single<ReasonEntity> getReasons();
}
