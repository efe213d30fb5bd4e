/*
 * Builds an AddTrackInfoSharedViewModel from five stored providers: a dispatch provider, order and
 * merchant repositories, a loading indicator and an event manager. The providers are only read
 * when get() runs, once each and in that order, and their results go straight into a new view
 * model.
 */
package com.soltezo.app.ui.addTrackInfo;

import com.soltezo.app.api.CoroutineDispatchProvider;
import com.soltezo.app.tracker.repositories.MerchantRepository;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.core.utils.LoadingIndicator;

import javax.inject.Provider;

public final class AddTrackInfoSharedViewModel_Factory implements Provider {
  /**
   * Holds a CoroutineDispatchProvider, a different type from the CoroutineDispatchers that the
   * other view model factories request under the same field name.
   */
  public final Provider<CoroutineDispatchProvider> dispatchersProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<MerchantRepository> merchantRepositoryProvider;

  /**
   * Typed with the LoadingIndicator from core.utils, a different class from the one that
   * LoadingIndicator_Factory in the ui package creates.
   */
  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public final Provider<EventManager> eventManagerProvider;

  public AddTrackInfoSharedViewModel_Factory(Provider<CoroutineDispatchProvider> dispatchersProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<EventManager> eventManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    return new AddTrackInfoSharedViewModel(dispatchersProvider.get(), orderRepositoryProvider.get(), merchantRepositoryProvider.get(), loadingIndicatorProvider.get(), eventManagerProvider.get());
  }
}
