/*
 * Lets a Dagger component obtain AuthRepositoryImpl without knowing its constructor. The four
 * providers are stored when the factory is made and resolved only when get() is called, so each
 * repository receives the dependencies provided at that moment.
 */
package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;
import resources.XmlResourceService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AuthRepositoryImpl on every get(), from the providers of its constructor arguments.
 */
public final class AuthRepositoryImplFactory implements Factory<AuthRepositoryImpl> {
  /**
   * The network service is supplied under the repository type the constructor declares. The four
   * providers keep the constructor's argument order: network, database, preferences, XML
   * resources.
   */
  private final Provider<DailyPowerRepository> networkServiceProvider;
  private final Provider<DatabaseService> databaseServiceProvider;
  private final Provider<PreferencesService> preferencesServiceProvider;
  private final Provider<XmlResourceService> xmlResourceServiceProvider;

  public AuthRepositoryImplFactory(Provider<DailyPowerRepository> networkServiceProvider, Provider<DatabaseService> databaseServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<XmlResourceService> xmlResourceServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.xmlResourceServiceProvider = xmlResourceServiceProvider;
  }

  /**
   * Static entry point for generated component code. It only wraps the providers and resolves none
   * of them.
   */
  public static AuthRepositoryImplFactory create(Provider<DailyPowerRepository> networkServiceProvider, Provider<DatabaseService> databaseServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<XmlResourceService> xmlResourceServiceProvider) {
    return new AuthRepositoryImplFactory(networkServiceProvider, databaseServiceProvider, preferencesServiceProvider, xmlResourceServiceProvider);
  }

  public static AuthRepositoryImpl newInstance(DailyPowerRepository networkService, DatabaseService databaseService, PreferencesService preferencesService, XmlResourceService xmlResourceService) {
    return new AuthRepositoryImpl(networkService, databaseService, preferencesService, xmlResourceService);
  }

  @Override
  public AuthRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order.
    // If any provider throws, the build stops before the repository exists.
    return newInstance(networkServiceProvider.get(), databaseServiceProvider.get(), preferencesServiceProvider.get(), xmlResourceServiceProvider.get());
  }
}
