/*
 * Creates a DiscoverRequestAccessFragment from a view-model factory provider and an event manager
 * provider, which stay unresolved until get() runs.
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class DiscoverRequestAccessFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public DiscoverRequestAccessFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Every call resolves both providers again and returns a new fragment rather than reusing an
    // earlier one.
    return new DiscoverRequestAccessFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
