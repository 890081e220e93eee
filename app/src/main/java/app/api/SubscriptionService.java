package app.api;

import be.GET;
import be.Path;

import hb.q_2;

import xd.t_2;

public interface SubscriptionService {
  /**
   * This path has no v3/mobile prefix, and the email is placed in a path segment.
   */
  @GET("subscriptions/subscriptionActive/{email}")
  q_2<t_2<String>> checkSubscriptionActive(@Path("email") String email);
}
