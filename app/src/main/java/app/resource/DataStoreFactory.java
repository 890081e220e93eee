package app.resource;

import android.content.Context;

/**
 * Builds a DataStore over the Context the provider yields; every get() builds a new one.
 */
public final class DataStoreFactory implements gb.b_2<DataStore> {
  private final hc.a_2<Context> contextProvider;

  public DataStoreFactory(hc.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DataStoreFactory create(hc.a_2<Context> contextProvider) {
    return new DataStoreFactory(contextProvider);
  }

  public static DataStore newInstance(Context context) {
    return new DataStore(context);
  }

  @Override
  public DataStore get() {
    return newInstance(contextProvider.get());
  }
}
