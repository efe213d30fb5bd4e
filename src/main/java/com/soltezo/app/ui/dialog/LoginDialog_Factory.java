/*
 * Builds a new LoginDialog each time get() runs, passing a view-model factory and an event manager
 * drawn from the two providers kept since construction.
 */
package com.soltezo.app.ui.dialog;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class LoginDialog_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public LoginDialog_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * No instance is cached, so each call yields a distinct dialog.
   */
  @Override
  public Object get() {
    return new LoginDialog(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
