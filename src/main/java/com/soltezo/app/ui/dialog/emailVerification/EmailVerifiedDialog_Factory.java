/*
 * Supplies an EmailVerifiedDialog whose sole dependency, the event manager, is fetched from the
 * stored provider at the moment get is called, so each call asks that provider again.
 */
package com.soltezo.app.ui.dialog.emailVerification;

import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class EmailVerifiedDialog_Factory implements Provider {
  public final Provider<EventManager> eventManagerProvider;

  public EmailVerifiedDialog_Factory(Provider<EventManager> eventManagerProvider) {
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    return new EmailVerifiedDialog(eventManagerProvider.get());
  }
}
