/*
 * Supplies SubscriptionInteractor to a Dagger graph from two providers, the network service and
 * the preferences service, which are resolved only when get() runs.
 */
package app.account;

import app.api.DailyPowerRepository;
import app.auth2.PreferencesService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SubscriptionInteractor on every get(), from the providers of its constructor arguments.
 */
public final class PremiumRepositoryImplFactory implements Factory<SubscriptionInteractor> {
  /**
   * Only the network and preferences services are needed. No database provider is taken.
   */
  private final Provider<DailyPowerRepository> networkServiceProvider;
  private final Provider<PreferencesService> preferencesServiceProvider;

  public PremiumRepositoryImplFactory(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  /**
   * Entry point for generated component code. It resolves nothing.
   */
  public static PremiumRepositoryImplFactory create(Provider<DailyPowerRepository> networkServiceProvider, Provider<PreferencesService> preferencesServiceProvider) {
    return new PremiumRepositoryImplFactory(networkServiceProvider, preferencesServiceProvider);
  }

  /**
   * Builds the interactor from services that are already resolved. get() delegates here.
   */
  public static SubscriptionInteractor newInstance(DailyPowerRepository networkService, PreferencesService preferencesService) {
    return new SubscriptionInteractor(networkService, preferencesService);
  }

  @Override
  public SubscriptionInteractor get() {
    // Both providers are asked once per call, network first. No instance is kept between calls.
    return newInstance(networkServiceProvider.get(), preferencesServiceProvider.get());
  }
}
