/*
 * Builds a NetworkErrorHandler that depends only on the coroutine dispatchers. The provider is
 * resolved again on each get, and every call returns a new handler.
 */
package com.soltezo.app.core;

import com.soltezo.app.api.CoroutineDispatchers;
import javax.inject.Provider;

public final class NetworkErrorHandler_Factory implements Provider {
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public NetworkErrorHandler_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    return new NetworkErrorHandler(dispatchersProvider.get());
  }
}
