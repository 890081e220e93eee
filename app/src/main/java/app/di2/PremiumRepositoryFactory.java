/*
 * Supplies the PremiumRepository binding. get() resolves a SubscriptionInteractor and forwards it
 * to provideInstance. provideInstance has ApplicationModule build the repository and fails with
 * NullPointerException if that returns null.
 */
package app.di2;

import app.account.SubscriptionInteractor;
import app.data.PremiumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a PremiumRepository through ApplicationModule from a SubscriptionInteractor pulled on each
 * get().
 */
public final class PremiumRepositoryFactory implements Factory<PremiumRepository> {
  private final ApplicationModule module;

  private final Provider<SubscriptionInteractor> provider;

  public PremiumRepositoryFactory(ApplicationModule module, Provider<SubscriptionInteractor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PremiumRepository get() {
    // The interactor is fetched lazily here rather than in the constructor, so building the
    // factory never forces the interactor to exist.
    return provideInstance(module, provider.get());
  }

  public static PremiumRepository provideInstance(ApplicationModule module,
      SubscriptionInteractor interactor) {
    // Null from providePremiumRepository is rejected here instead of reaching injected classes.
    return Preconditions.checkNotNullFromProvides(module.providePremiumRepository(interactor));
  }

  public static PremiumRepositoryFactory create(ApplicationModule module,
      Provider<SubscriptionInteractor> provider) {
    return new PremiumRepositoryFactory(module, provider);
  }
}
