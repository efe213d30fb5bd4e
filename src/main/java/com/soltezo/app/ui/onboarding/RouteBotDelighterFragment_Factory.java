/*
 * Produces RouteBotDelighterFragment instances, each given a RouteViewModelFactory and an
 * EventManager fetched from the providers at the time get() runs.
 */
package com.soltezo.app.ui.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class RouteBotDelighterFragment_Factory implements Provider<RouteBotDelighterFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public RouteBotDelighterFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public RouteBotDelighterFragment get() {
    // One new fragment per call; providers are queried left to right, and a failure in either
    // means no fragment is built.
    return new RouteBotDelighterFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
