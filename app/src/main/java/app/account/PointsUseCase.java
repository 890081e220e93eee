package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;
import data.cache.DatabaseService;
import resources.XmlResourceService;

/**
 * Builds a new DeleteAccountInteractor on every get(), from the providers of its constructor arguments.
 */
public final class PointsUseCase implements gb.b_2<DeleteAccountInteractor> {
  private final hc.a_2<DailyPowerRepository> networkServiceProvider;
  private final hc.a_2<DatabaseService> databaseServiceProvider;
  private final hc.a_2<PreferencesService> preferencesServiceProvider;
  private final hc.a_2<XmlResourceService> xmlResourceServiceProvider;

  public PointsUseCase(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<XmlResourceService> xmlResourceServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.xmlResourceServiceProvider = xmlResourceServiceProvider;
  }

  public static PointsUseCase create(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<DatabaseService> databaseServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider, hc.a_2<XmlResourceService> xmlResourceServiceProvider) {
    return new PointsUseCase(networkServiceProvider, databaseServiceProvider, preferencesServiceProvider, xmlResourceServiceProvider);
  }

  public static DeleteAccountInteractor newInstance(DailyPowerRepository networkService, DatabaseService databaseService, PreferencesService preferencesService, XmlResourceService xmlResourceService) {
    return new DeleteAccountInteractor(networkService, databaseService, preferencesService, xmlResourceService);
  }

  @Override
  public DeleteAccountInteractor get() {
    return newInstance(networkServiceProvider.get(), databaseServiceProvider.get(), preferencesServiceProvider.get(), xmlResourceServiceProvider.get());
  }
}
