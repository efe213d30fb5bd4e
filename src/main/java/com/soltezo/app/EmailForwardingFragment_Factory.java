/*
 * Builds an EmailForwardingFragment from two dependency providers, asking each for a value only
 * when get is called, so every call yields a new fragment.
 */
package com.soltezo.app;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class EmailForwardingFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public EmailForwardingFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Argument order must match the fragment constructor: the view-model factory first, then the
    // event manager.
    return new EmailForwardingFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
