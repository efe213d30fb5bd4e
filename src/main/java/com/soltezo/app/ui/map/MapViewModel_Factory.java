/*
 * Creates a MapViewModel from six dependencies held as providers: order and user repositories,
 * coroutine dispatchers, a loading indicator, authentication and an EventManager. Nothing is
 * resolved until get() runs, and each call yields a distinct view model instance.
 */
package com.soltezo.app.ui.map;

import com.soltezo.app.core.Authentication;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.core.utils.LoadingIndicator;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Provider<MapViewModel> {
  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public final Provider<Authentication> authenticationProvider;

  public final Provider<EventManager> eventManagerProvider;

  /**
   * Parameter order here matches field order, but get() passes values to MapViewModel by position,
   * so reordering either list means updating the other.
   */
  public MapViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<Authentication> authenticationProvider, Provider<EventManager> eventManagerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.authenticationProvider = authenticationProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public MapViewModel get() {
    // Each provider is asked once per call, left to right from the order repository to the
    // EventManager; a failure in any get() stops construction before later providers are touched.
    return new MapViewModel(orderRepositoryProvider.get(), userRepositoryProvider.get(), dispatchersProvider.get(), loadingIndicatorProvider.get(), authenticationProvider.get(), eventManagerProvider.get());
  }
}
