package api.json;

import com.squareup.moshi.Moshi;

/**
 * Each get() builds a new JsonResponseConverter from a fresh provider value. No instance is
 * cached.
 */
public final class MoshiAdapterProvider implements gb.b_2<JsonResponseConverter> {
  private final hc.a_2<Moshi> provider;

  public MoshiAdapterProvider(hc.a_2<Moshi> provider) {
    this.provider = provider;
  }

  public static MoshiAdapterProvider create(hc.a_2<Moshi> provider) {
    return new MoshiAdapterProvider(provider);
  }

  public static JsonResponseConverter newInstance(Moshi moshi) {
    return new JsonResponseConverter(moshi);
  }

  @Override
  public JsonResponseConverter get() {
    return newInstance(provider.get());
  }
}
