/*
 * Creates a ResolveFragment on each get() call from the view model factory and event manager
 * providers, which are only read at that point and not when this factory is built.
 */
package com.soltezo.app.ui.claims;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ResolveFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public ResolveFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // The return type is Object under the raw Provider interface, so callers must cast the
    // fragment.
    return new ResolveFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
