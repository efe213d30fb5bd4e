/*
 * Assembles an OrderHistoryViewModel from six providers: the order and user repositories, a
 * loading indicator, coroutine dispatchers, a dialog events channel and an event manager. The
 * constructor only stores the providers, and all six are resolved together inside get() each time
 * it runs.
 */
package com.soltezo.app.ui.orderHistory;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.core.utils.LoadingIndicator;
import com.soltezo.app.ui.dialog.DialogEventsChannel;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OrderHistoryViewModel_Factory implements Provider {
  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<DialogEventsChannel> dialogEventsChannelProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OrderHistoryViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<DialogEventsChannel> dialogEventsChannelProvider,
      Provider<EventManager> eventManagerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.dialogEventsChannelProvider = dialogEventsChannelProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so orderRepositoryProvider is asked first and
    // eventManagerProvider last. If any provider throws, the later ones are not called and no view
    // model is created.
    return new OrderHistoryViewModel(orderRepositoryProvider.get(), userRepositoryProvider.get(), loadingIndicatorProvider.get(), dispatchersProvider.get(), dialogEventsChannelProvider.get(), eventManagerProvider.get());
  }
}
