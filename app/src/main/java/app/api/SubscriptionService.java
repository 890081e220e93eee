/*
 * Checks subscription status by email, keeping Retrofit's Response so the HTTP status stays
 * readable.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.Single;

import retrofit2.Response;

public interface SubscriptionService {
  @GET("subscriptions/subscriptionActive/{email}")
  Single<Response<String>> checkSubscriptionActive(@Path("email") String email);
}
