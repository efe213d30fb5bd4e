/*
 * Creates a LaunchScreenFragment on each get() call, pulling its view model factory and event
 * manager from the stored providers only at that moment.
 */
package com.soltezo.app.ui;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class LaunchScreenFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public LaunchScreenFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // The result is typed Object because the raw Provider interface is implemented, so callers
    // must cast it.
    return new LaunchScreenFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
