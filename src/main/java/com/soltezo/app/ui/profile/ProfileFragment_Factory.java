/*
 * Builds a ProfileFragment from three injected providers. The constructor only stores them, and
 * each get() call resolves all three and passes the values to a new fragment.
 */
package com.soltezo.app.ui.profile;

import com.soltezo.app.core.utils.DevOptions;
import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ProfileFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<DevOptions> devOptionsProvider;

  public final Provider<EventManager> eventManagerProvider;

  public ProfileFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<DevOptions> devOptionsProvider, Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.devOptionsProvider = devOptionsProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the fragment constructor's order. Every call yields a distinct fragment,
    // even when the providers hand back shared objects.
    return new ProfileFragment(viewModelFactoryProvider.get(), devOptionsProvider.get(), eventManagerProvider.get());
  }
}
