package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;
import resources.XmlResourceService;

/**
 * Builds a new AuthRepositoryImpl on every get(), from the providers of its constructor arguments.
 */
public final class PowerTrackerFactory implements gb.b_2<AuthRepositoryImpl> {
  private final hc.a_2<DailyPowerRepository> networkServiceProvider;
  private final hc.a_2<DatabaseService> databaseServiceProvider;
  private final hc.a_2<PreferencesService> preferencesServiceProvider;
  private final hc.a_2<XmlResourceService> xmlResourceServiceProvider;

  public PowerTrackerFactory(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<XmlResourceService> xmlResourceServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.xmlResourceServiceProvider = xmlResourceServiceProvider;
  }

  public static PowerTrackerFactory create(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<XmlResourceService> xmlResourceServiceProvider) {
    return new PowerTrackerFactory(networkServiceProvider, databaseServiceProvider, preferencesServiceProvider, xmlResourceServiceProvider);
  }

  public static AuthRepositoryImpl newInstance(DailyPowerRepository networkService, DatabaseService databaseService, PreferencesService preferencesService, XmlResourceService xmlResourceService) {
    return new AuthRepositoryImpl(networkService, databaseService, preferencesService, xmlResourceService);
  }

  @Override
  public AuthRepositoryImpl get() {
    return newInstance(networkServiceProvider.get(), databaseServiceProvider.get(), preferencesServiceProvider.get(), xmlResourceServiceProvider.get());
  }
}
