/*
 * Creates SupportFragment instances by storing the view-model factory and event manager providers
 * and reading both only when get() is called.
 */
package com.soltezo.app.ui.profile.support;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class SupportFragment_Factory implements Provider<SupportFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public SupportFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public SupportFragment get() {
    // Each call yields a new fragment, with the view-model factory value first and the event
    // manager second.
    return new SupportFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
