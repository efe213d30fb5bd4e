/*
 * Creates DeveloperFragment objects on demand. The three providers are stored once and resolved
 * again on each get(), so every call returns a separate fragment built with that call's values.
 */
package com.soltezo.app.ui.profile.dev;

import com.soltezo.app.core.utils.DevOptions;
import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class DeveloperFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<DevOptions> devOptionsProvider;

  public final Provider<EventManager> eventManagerProvider;

  public DeveloperFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<DevOptions> devOptionsProvider, Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.devOptionsProvider = devOptionsProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Argument order is view-model factory, dev options, then event manager, as the fragment's
    // constructor expects.
    return new DeveloperFragment(viewModelFactoryProvider.get(), devOptionsProvider.get(), eventManagerProvider.get());
  }
}
