/*
 * Creates an OrderSharePendingViewModel from an order repository, coroutine dispatchers, a loading
 * indicator and the event manager. Only the providers are held, and get pulls a value from each of
 * the four and passes them in constructor order.
 */
package com.soltezo.app.ui.dialog.orderSharePending;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.core.utils.LoadingIndicator;

import javax.inject.Provider;

public final class OrderSharePendingViewModel_Factory implements Provider {
  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OrderSharePendingViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<EventManager> eventManagerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // The order is repository, dispatchers, loading indicator, event manager. If any stored
    // provider is null, this call throws NullPointerException before the view model is created.
    return new OrderSharePendingViewModel(orderRepositoryProvider.get(), dispatchersProvider.get(), loadingIndicatorProvider.get(), eventManagerProvider.get());
  }
}
