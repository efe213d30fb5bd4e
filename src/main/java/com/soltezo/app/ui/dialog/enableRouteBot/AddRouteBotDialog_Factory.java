/*
 * Assembles an AddRouteBotDialog from three providers: the view-model factory, a dialog events
 * channel and the event manager. The factory keeps the providers rather than their values, so
 * resolution waits for each get call.
 */
package com.soltezo.app.ui.dialog.enableRouteBot;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.ui.dialog.DialogEventsChannel;

import javax.inject.Provider;

public final class AddRouteBotDialog_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<DialogEventsChannel> dialogEventsChannelProvider;

  public final Provider<EventManager> eventManagerProvider;

  public AddRouteBotDialog_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<DialogEventsChannel> dialogEventsChannelProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dialogEventsChannelProvider = dialogEventsChannelProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Each provider is asked once per call, in the order view-model factory, dialog events
    // channel, event manager.
    return new AddRouteBotDialog(viewModelFactoryProvider.get(), dialogEventsChannelProvider.get(), eventManagerProvider.get());
  }
}
