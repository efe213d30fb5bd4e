/*
 * Supplies a new Connectivity built from a ConnectivityManager and the coroutine dispatchers, both
 * fetched from their providers on every get call.
 */
package com.soltezo.app.core;

import android.net.ConnectivityManager;

import com.soltezo.app.api.CoroutineDispatchers;
import javax.inject.Provider;

public final class Connectivity_Factory implements Provider {
  public final Provider<ConnectivityManager> connectivityManagerProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public Connectivity_Factory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    // The connectivity manager comes first and the dispatchers second, matching the Connectivity
    // constructor.
    return new Connectivity(connectivityManagerProvider.get(), dispatchersProvider.get());
  }
}
