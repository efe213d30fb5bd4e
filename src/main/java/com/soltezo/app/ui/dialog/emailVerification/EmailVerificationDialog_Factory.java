/*
 * Builds an EmailVerificationDialog on demand by pulling a view-model factory and an event manager
 * from the two stored providers and handing them to the dialog's constructor.
 */
package com.soltezo.app.ui.dialog.emailVerification;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class EmailVerificationDialog_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public EmailVerificationDialog_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so the view-model factory provider is asked before
    // the event manager provider on every call.
    return new EmailVerificationDialog(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
