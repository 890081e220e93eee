package app.api;

import be.Body;
import be.POST;

import com.dravera.dailypower.data.request.Credentials;
import com.dravera.dailypower.data.request.RestorePassRequestBody;
import com.dravera.dailypower.data.response.Token;

import hb.Completable;
import hb.q_2;

/**
 * All calls POST a JSON body. Register, login and refresh each return a Token.
 */
public interface AuthService {
  @POST("v3/mobile/register")
  q_2<Token> register(@Body Credentials credentials);

  @POST("v3/mobile/auth")
  q_2<Token> login(@Body Credentials credentials);

  /**
   * The whole Token object is posted back to get a new one.
   */
  @POST("v3/mobile/token/refresh")
  q_2<Token> refreshToken(@Body Token token);

  @POST("v3/mobile/resetting")
  Completable resetPassword(@Body RestorePassRequestBody body);
}
