/*
 * Creates an OrderInfoArmorPiercerFragment whenever get() is called, handing it a
 * RouteViewModelFactory and an EventManager read from the two stored providers.
 */
package com.soltezo.app.ui.orderInfo.items;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OrderInfoArmorPiercerFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OrderInfoArmorPiercerFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // The providers are asked at call time, not at construction, so each fragment gets whatever
    // they return at that moment.
    return new OrderInfoArmorPiercerFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
