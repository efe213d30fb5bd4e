/*
 * Produces a new ClaimMerchantAndOrderInfoBottomSheetFragment per get() call, wiring in a
 * view-model factory and an event manager pulled from the providers stored at construction.
 */
package com.soltezo.app.ui.claims.route_covered;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ClaimMerchantAndOrderInfoBottomSheetFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public ClaimMerchantAndOrderInfoBottomSheetFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * If either provider throws, no fragment is built; the view-model factory is fetched first, so
   * its failure stops the event manager provider from being asked.
   */
  @Override
  public Object get() {
    return new ClaimMerchantAndOrderInfoBottomSheetFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
