/*
 * Supplies a new OrderPackagesFragment on each get() call, constructed with a
 * RouteViewModelFactory and an EventManager taken from the providers held in its fields.
 */
package com.soltezo.app.ui.orderInfo.shipments;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OrderPackagesFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OrderPackagesFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // The raw Provider return type is Object, so callers must cast the result to the fragment
    // type.
    return new OrderPackagesFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
