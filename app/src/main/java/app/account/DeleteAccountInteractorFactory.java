/*
 * Wires DeleteAccountInteractor into a Dagger graph. The providers are stored when the factory is
 * made and resolved only inside get(), so each interactor is built from dependencies fetched at
 * that moment and never reused from an earlier call.
 */
package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;
import resources.XmlResourceService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DeleteAccountInteractor on every get(), from the providers of its constructor arguments.
 */
public final class DeleteAccountInteractorFactory implements Factory<DeleteAccountInteractor> {
  /**
   * The interactor takes the same four services as the auth repository, in the same order:
   * network, database, preferences, XML resources.
   */
  private final Provider<DailyPowerRepository> networkServiceProvider;
  private final Provider<DatabaseService> databaseServiceProvider;
  private final Provider<PreferencesService> preferencesServiceProvider;
  private final Provider<XmlResourceService> xmlResourceServiceProvider;

  public DeleteAccountInteractorFactory(Provider<DailyPowerRepository> networkServiceProvider, Provider<DatabaseService> databaseServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<XmlResourceService> xmlResourceServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.xmlResourceServiceProvider = xmlResourceServiceProvider;
  }

  /**
   * Factory method for generated component code. It stores the providers and resolves none of
   * them.
   */
  public static DeleteAccountInteractorFactory create(Provider<DailyPowerRepository> networkServiceProvider, Provider<DatabaseService> databaseServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<XmlResourceService> xmlResourceServiceProvider) {
    return new DeleteAccountInteractorFactory(networkServiceProvider, databaseServiceProvider, preferencesServiceProvider, xmlResourceServiceProvider);
  }

  /**
   * Builds the interactor directly from ready dependencies and bypasses the providers. get()
   * delegates here, so both paths construct it the same way.
   */
  public static DeleteAccountInteractor newInstance(DailyPowerRepository networkService, DatabaseService databaseService, PreferencesService preferencesService, XmlResourceService xmlResourceService) {
    return new DeleteAccountInteractor(networkService, databaseService, preferencesService, xmlResourceService);
  }

  @Override
  public DeleteAccountInteractor get() {
    // Each provider is asked exactly once per get(), left to right. An exception from any of them
    // ends the call before an interactor is made.
    return newInstance(networkServiceProvider.get(), databaseServiceProvider.get(), preferencesServiceProvider.get(), xmlResourceServiceProvider.get());
  }
}
