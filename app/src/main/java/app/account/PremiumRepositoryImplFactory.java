package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;

/**
 * Builds a new SubscriptionInteractor on every get(), from the providers of its constructor arguments.
 */
public final class PremiumRepositoryImplFactory implements gb.b_2<SubscriptionInteractor> {
  private final hc.a_2<DailyPowerRepository> networkServiceProvider;
  private final hc.a_2<PreferencesService> preferencesServiceProvider;

  public PremiumRepositoryImplFactory(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static PremiumRepositoryImplFactory create(hc.a_2<DailyPowerRepository> networkServiceProvider, hc.a_2<PreferencesService> preferencesServiceProvider) {
    return new PremiumRepositoryImplFactory(networkServiceProvider, preferencesServiceProvider);
  }

  public static SubscriptionInteractor newInstance(DailyPowerRepository networkService, PreferencesService preferencesService) {
    return new SubscriptionInteractor(networkService, preferencesService);
  }

  @Override
  public SubscriptionInteractor get() {
    return newInstance(networkServiceProvider.get(), preferencesServiceProvider.get());
  }
}
