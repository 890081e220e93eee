package app.resource;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DataStore over the Context the provider yields; every get() builds a new one.
 */
public final class DataStoreFactory implements Factory<DataStore> {
  private final Provider<Context> contextProvider;

  public DataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DataStoreFactory create(Provider<Context> contextProvider) {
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
