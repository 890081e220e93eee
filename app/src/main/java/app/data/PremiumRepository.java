package app.data;

import hb.q_2;

public interface PremiumRepository {

    /**
     * Premium status is a single Boolean flag.
     */
    q_2<Boolean> isPremium();
}
