/*
 * Produces a new ConnectedEmailsFragment on each get() call. The view-model-factory and
 * event-manager providers are resolved at that moment rather than at construction.
 */
package com.soltezo.app.ui.profile.emails;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ConnectedEmailsFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public ConnectedEmailsFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Unlike the feature-flags fragment factory, this fragment takes its dependencies through its
    // constructor, so both providers are used here.
    return new ConnectedEmailsFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
