/*
 * Builds a ClaimLoadingFragment on each get() call from three stored providers, fetching the view
 * model factory, the event manager and the dev options in that order. Nothing is resolved when the
 * factory itself is constructed.
 */
package com.soltezo.app.ui.claims;

import com.soltezo.app.core.utils.DevOptions;
import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ClaimLoadingFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<DevOptions> devOptionsProvider;

  public ClaimLoadingFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider, Provider<DevOptions> devOptionsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.devOptionsProvider = devOptionsProvider;
  }

  @Override
  public Object get() {
    // If one provider throws, the later ones are not called and no fragment is returned.
    return new ClaimLoadingFragment(viewModelFactoryProvider.get(), eventManagerProvider.get(), devOptionsProvider.get());
  }
}
