/*
 * Dagger factory for ContextResourceProvider. create or the constructor stores a Context provider,
 * get resolves it, and newInstance passes that Context straight to the constructor.
 */
package app.resource;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ContextResourceProvider over the Context the provider yields; every get() builds a new one.
 */
public final class ContextResourceProviderFactory implements Factory<ContextResourceProvider> {
  private final Provider<Context> contextProvider;

  public ContextResourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextResourceProviderFactory create(Provider<Context> contextProvider) {
    return new ContextResourceProviderFactory(contextProvider);
  }

  public static ContextResourceProvider newInstance(Context context) {
    return new ContextResourceProvider(context);
  }

  @Override
  public ContextResourceProvider get() {
    // The Context is fetched again on every call, so each new instance wraps whatever Context the
    // provider yields at that moment.
    return newInstance(contextProvider.get());
  }
}
