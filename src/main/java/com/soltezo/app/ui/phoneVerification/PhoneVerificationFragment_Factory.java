/*
 * Builds a PhoneVerificationFragment from a RouteViewModelFactory provider and an EventManager
 * provider, resolving both only when get() is called.
 */
package com.soltezo.app.ui.phoneVerification;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PhoneVerificationFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public PhoneVerificationFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Each call yields a distinct fragment. The view model factory is requested before the event
    // manager because arguments evaluate left to right.
    return new PhoneVerificationFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
