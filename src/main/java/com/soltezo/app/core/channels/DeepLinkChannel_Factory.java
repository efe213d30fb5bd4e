/*
 * Builds a DeepLinkChannel from the coroutine dispatchers, fetching them from the provider on
 * every get and returning a new channel each time.
 */
package com.soltezo.app.core.channels;

import com.soltezo.app.api.CoroutineDispatchers;

import javax.inject.Provider;

public final class DeepLinkChannel_Factory implements Provider {
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public DeepLinkChannel_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    return new DeepLinkChannel(dispatchersProvider.get());
  }
}
