/*
 * Supplies OrderInfoDetailsFragment instances, each built from a RouteViewModelFactory and an
 * EventManager that the stored providers return when get() runs.
 */
package com.soltezo.app.ui.orderInfo.details;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OrderInfoDetailsFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OrderInfoDetailsFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here: two calls give two separate fragments, and the view model factory
    // provider is queried before the event manager one.
    return new OrderInfoDetailsFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
