/*
 * Builds MerchantViewModel instances from an OrderRepository, coroutine dispatchers and an
 * EventManager, each taken from its provider when get() is called and never at construction.
 */
package com.soltezo.app.ui.merchant;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class MerchantViewModel_Factory implements Provider<MerchantViewModel> {
  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<EventManager> eventManagerProvider;

  public MerchantViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EventManager> eventManagerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public MerchantViewModel get() {
    // A fresh view model per call; the three providers are queried in argument order, repository
    // first, and an exception from any of them aborts the build.
    return new MerchantViewModel(orderRepositoryProvider.get(), dispatchersProvider.get(), eventManagerProvider.get());
  }
}
