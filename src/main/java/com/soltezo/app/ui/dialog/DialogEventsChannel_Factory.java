/*
 * Supplies a new DialogEventsChannel per get() call, built with the coroutine dispatchers returned
 * by the stored provider at that time.
 */
package com.soltezo.app.ui.dialog;

import com.soltezo.app.api.CoroutineDispatchers;

import javax.inject.Provider;

public final class DialogEventsChannel_Factory implements Provider {
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public DialogEventsChannel_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    return new DialogEventsChannel(dispatchersProvider.get());
  }
}
