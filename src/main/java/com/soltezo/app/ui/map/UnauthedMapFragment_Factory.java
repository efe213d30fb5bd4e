/*
 * Supplies UnauthedMapFragment instances, each built fresh from the RouteViewModelFactory and
 * EventManager that the stored providers return when get() is called.
 */
package com.soltezo.app.ui.map;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class UnauthedMapFragment_Factory implements Provider<UnauthedMapFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public UnauthedMapFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public UnauthedMapFragment get() {
    // The view model factory provider is called first and the EventManager provider second; an
    // exception from either leaves no fragment created.
    return new UnauthedMapFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
