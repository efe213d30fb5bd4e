/*
 * Supplies a DiscoverFeedViewModel that needs only a discover repository and coroutine
 * dispatchers, both resolved through the stored providers at each get call.
 */
package com.soltezo.app.ui.discover;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.discover.repositories.DiscoverRepository;

import javax.inject.Provider;

public final class DiscoverFeedViewModel_Factory implements Provider {
  public final Provider<DiscoverRepository> discoveryRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public DiscoverFeedViewModel_Factory(
      Provider<DiscoverRepository> discoveryRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    // Repository comes first and dispatchers second, matching the view model's constructor.
    return new DiscoverFeedViewModel(discoveryRepositoryProvider.get(), dispatchersProvider.get());
  }
}
