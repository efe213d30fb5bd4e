/*
 * Supplies OrderSharingViewModel instances. The constructor only stores four providers, and each
 * get() call asks every provider once and passes the results into a new view model, so repeated
 * calls yield distinct view models.
 */
package com.soltezo.app.ui.profile.orderSharing;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.core.utils.LoadingIndicator;

import javax.inject.Provider;

public final class OrderSharingViewModel_Factory implements Provider<OrderSharingViewModel> {
  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OrderSharingViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<EventManager> eventManagerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public OrderSharingViewModel get() {
    // Providers are read left to right in constructor order (repository, dispatchers, loading
    // indicator, event manager). An exception from any provider propagates out of get(), and no
    // view model is built.
    return new OrderSharingViewModel(orderRepositoryProvider.get(), dispatchersProvider.get(), loadingIndicatorProvider.get(), eventManagerProvider.get());
  }
}
