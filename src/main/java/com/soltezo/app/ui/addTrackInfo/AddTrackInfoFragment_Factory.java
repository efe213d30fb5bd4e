/*
 * Creates an AddTrackInfoFragment on each get() call from a stored event manager provider and a
 * view model factory provider, neither of which is consulted before that call.
 */
package com.soltezo.app.ui.addTrackInfo;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class AddTrackInfoFragment_Factory implements Provider {
  public final Provider<EventManager> eventManagerProvider;

  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public AddTrackInfoFragment_Factory(Provider<EventManager> eventManagerProvider,
      Provider<RouteViewModelFactory> viewModelFactoryProvider) {
    this.eventManagerProvider = eventManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    // The event manager is passed first here, the reverse of the launch and claim fragment
    // factories.
    return new AddTrackInfoFragment(eventManagerProvider.get(), viewModelFactoryProvider.get());
  }
}
