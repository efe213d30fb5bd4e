/*
 * Creates a DiscoverStartOnboardingViewModel from a repository provider and a coroutine
 * dispatchers provider, held in final fields that the constructor sets.
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.discover.repositories.DiscoverRepository;

import javax.inject.Provider;

public final class DiscoverStartOnboardingViewModel_Factory implements Provider {
  public final Provider<DiscoverRepository> discoveryRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public DiscoverStartOnboardingViewModel_Factory(
      Provider<DiscoverRepository> discoveryRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    // Both providers are resolved on every call, the repository first, and a new view model is
    // returned each time.
    return new DiscoverStartOnboardingViewModel(discoveryRepositoryProvider.get(), dispatchersProvider.get());
  }
}
