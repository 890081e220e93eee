/*
 * Declares the Retrofit auth calls: registering, logging in and refreshing each yield a Token
 * through a Single, and a password reset only signals completion.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.dravera.dailypower.data.request.Credentials;
import com.dravera.dailypower.data.request.RestorePassRequestBody;
import com.dravera.dailypower.data.response.Token;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AuthService {
  @POST("v3/mobile/register")
  Single<Token> register(@Body Credentials credentials);

  @POST("v3/mobile/auth")
  Single<Token> login(@Body Credentials credentials);

  /**
   * Sends the current Token as the request body to obtain a new one.
   */
  @POST("v3/mobile/token/refresh")
  Single<Token> refreshToken(@Body Token token);

  @POST("v3/mobile/resetting")
  Completable resetPassword(@Body RestorePassRequestBody body);
}
