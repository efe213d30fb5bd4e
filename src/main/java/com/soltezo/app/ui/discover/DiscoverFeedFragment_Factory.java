/*
 * Builds a DiscoverFeedFragment by passing it a view-model factory and an event manager, each
 * fetched from its provider when get is called.
 */
package com.soltezo.app.ui.discover;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class DiscoverFeedFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public DiscoverFeedFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Both providers are asked on every call, view-model factory first, and their results go
    // straight into the fragment's constructor.
    return new DiscoverFeedFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
