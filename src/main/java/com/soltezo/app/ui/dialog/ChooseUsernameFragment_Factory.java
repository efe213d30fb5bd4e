/*
 * Creates a new ChooseUsernameFragment whenever get() is called, giving it a view-model factory
 * and an event manager taken from the providers saved by the constructor.
 */
package com.soltezo.app.ui.dialog;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ChooseUsernameFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public ChooseUsernameFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * The raw Provider type makes the result Object, so callers must cast it to
   * ChooseUsernameFragment.
   */
  @Override
  public Object get() {
    return new ChooseUsernameFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
