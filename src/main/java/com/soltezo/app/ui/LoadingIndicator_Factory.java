/*
 * Creates a new LoadingIndicator each time get() runs, handing it whatever the dispatchers
 * provider returns at that moment; only the provider is held between calls.
 */
package com.soltezo.app.ui;

import com.soltezo.app.api.CoroutineDispatchers;

import javax.inject.Provider;

public final class LoadingIndicator_Factory implements Provider {
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public LoadingIndicator_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    return new LoadingIndicator(dispatchersProvider.get());
  }
}
