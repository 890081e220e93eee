/*
 * Declares a single asynchronous yes-or-no check of premium status.
 */
package app.data;

import io.reactivex.Single;


public interface PremiumRepository {

    Single<Boolean> isPremium();
}
