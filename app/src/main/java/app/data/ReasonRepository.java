package app.data;

import com.dravera.dailypower.domain.entity.reason.ReasonEntity;

import hb.q_2;

public interface ReasonRepository {

    /**
     * Returns a single ReasonEntity, not a list.
     */
    q_2<ReasonEntity> getReasons();
}
