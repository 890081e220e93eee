/*
 * Supplies JsonResponseConverter objects to a Dagger graph, and each one wraps whatever Moshi the
 * provider returns at the moment get() runs.
 */
package api.json;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new JsonResponseConverter from a fresh provider value. No instance is
 * cached.
 */
public final class JsonResponseConverterFactory implements Factory<JsonResponseConverter> {
  private final Provider<Moshi> provider;

  public JsonResponseConverterFactory(Provider<Moshi> provider) {
    this.provider = provider;
  }

  public static JsonResponseConverterFactory create(Provider<Moshi> provider) {
    return new JsonResponseConverterFactory(provider);
  }

  /**
   * get() routes through this method, so code that already holds a Moshi builds the converter the
   * same way.
   */
  public static JsonResponseConverter newInstance(Moshi moshi) {
    return new JsonResponseConverter(moshi);
  }

  @Override
  public JsonResponseConverter get() {
    return newInstance(provider.get());
  }
}
