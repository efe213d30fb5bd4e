/*
 * Builds an OrderSharingFragment on request, holding two providers and reading one value from each
 * only when get() is called, so nothing is resolved at construction time.
 */
package com.soltezo.app.ui.profile.orderSharing;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class OrderSharingFragment_Factory implements Provider<OrderSharingFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OrderSharingFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public OrderSharingFragment get() {
    // Arguments are positional: the view-model factory value first, then the event manager,
    // matching the fragment constructor's order.
    return new OrderSharingFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
