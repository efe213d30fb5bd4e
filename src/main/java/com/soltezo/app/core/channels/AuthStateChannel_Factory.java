/*
 * Supplies a new AuthStateChannel bound to the coroutine dispatchers. The dispatchers provider is
 * resolved on each get, and the factory keeps no channel between calls.
 */
package com.soltezo.app.core.channels;

import com.soltezo.app.api.CoroutineDispatchers;

import javax.inject.Provider;

public final class AuthStateChannel_Factory implements Provider {
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public AuthStateChannel_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    return new AuthStateChannel(dispatchersProvider.get());
  }
}
