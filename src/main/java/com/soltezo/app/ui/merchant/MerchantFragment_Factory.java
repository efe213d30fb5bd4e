/*
 * Produces MerchantFragment instances, each constructed with a RouteViewModelFactory and an
 * EventManager drawn from the stored providers only when get() is invoked.
 */
package com.soltezo.app.ui.merchant;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class MerchantFragment_Factory implements Provider<MerchantFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public MerchantFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public MerchantFragment get() {
    // Providers resolve left to right, once each per call; no fragment is created if either get()
    // throws.
    return new MerchantFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
