/*
 * Creates a DiscoverGetStartedOnboardingViewModel from a repository provider and a coroutine
 * dispatchers provider, both held in final fields that the constructor sets once.
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.discover.repositories.DiscoverRepository;

import javax.inject.Provider;

public final class DiscoverGetStartedOnboardingViewModel_Factory implements Provider {
  public final Provider<DiscoverRepository> discoveryRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public DiscoverGetStartedOnboardingViewModel_Factory(
      Provider<DiscoverRepository> discoveryRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    // Both providers are resolved when this is called, not at construction. A provider that throws
    // or returns a different object affects only this call and later ones.
    return new DiscoverGetStartedOnboardingViewModel(discoveryRepositoryProvider.get(), dispatchersProvider.get());
  }
}
