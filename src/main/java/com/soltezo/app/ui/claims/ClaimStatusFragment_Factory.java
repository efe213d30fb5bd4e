/*
 * Creates a ClaimStatusFragment on each get() call, first obtaining the view model factory and
 * then the event manager from the providers kept since construction.
 */
package com.soltezo.app.ui.claims;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ClaimStatusFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  /**
   * Neither provider is null-checked here; a null one fails only when get() dereferences it.
   */
  public ClaimStatusFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    return new ClaimStatusFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
