package com.soltezo.app.ui.orderHistory;

import com.soltezo.app.core.CoroutineDispatchers;
import com.soltezo.app.repository.UserRepository;

import javax.inject.Provider;

/**
 * Produces a new OrderHistorySettingsViewModel on each get(). Nothing is cached here, so any reuse
 * must come from whoever holds this provider.
 */
@SuppressWarnings("ALL")
public final class OrderHistorySettingsViewModel_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public OrderHistorySettingsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The user repository is fetched before the dispatchers, in constructor parameter order.
   */
  @Override
  public Object get() {
    return new OrderHistorySettingsViewModel(userRepositoryProvider.get(), dispatchersProvider.get());
  }
}
