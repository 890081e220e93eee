/*
 * Dagger factory for XmlResourceReader. The constructor or create stores a Context provider, get
 * resolves it, and newInstance calls the reader's constructor directly.
 */
package app.time;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a XmlResourceReader over the Context the provider yields; every get() builds a new one.
 */
public final class XmlResourceReaderFactory implements Factory<XmlResourceReader> {
  private final Provider<Context> contextProvider;

  public XmlResourceReaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static XmlResourceReaderFactory create(Provider<Context> contextProvider) {
    return new XmlResourceReaderFactory(contextProvider);
  }

  public static XmlResourceReader newInstance(Context context) {
    return new XmlResourceReader(context);
  }

  @Override
  public XmlResourceReader get() {
    // The provider is asked for a Context on every call, so each new reader wraps the Context
    // current at that moment.
    return newInstance(contextProvider.get());
  }
}
