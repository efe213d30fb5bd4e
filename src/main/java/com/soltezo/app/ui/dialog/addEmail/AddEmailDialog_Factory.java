/*
 * Produces a new AddEmailDialog per get() call from a view-model factory and an event manager,
 * both obtained at call time from the stored providers.
 */
package com.soltezo.app.ui.dialog.addEmail;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class AddEmailDialog_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public AddEmailDialog_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * The view-model factory is fetched before the event manager, following Java's left-to-right
   * argument order.
   */
  @Override
  public Object get() {
    return new AddEmailDialog(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
