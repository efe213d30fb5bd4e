/*
 * Creates a ConnectivityImpl on each call, passing the connectivity manager, a newly built network
 * request and the handler for IO exceptions.
 */
package com.soltezo.app.api.inject

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.soltezo.app.api.IoExceptionConnectivityHandler
import com.soltezo.app.api.util.ConnectivityImpl
import dagger.internal.Provider

abstract class ConnectivityModule_ConcreteConnectivity_ProvideConnectivityFactory : Provider<ConnectivityImpl>
    {

  companion object {
    @JvmStatic
    fun provideConnectivity(
      instance: ConnectivityModule.ConcreteConnectivity,
      connectivityManager: ConnectivityManager,
      ioExceptionConnectivityHandler: IoExceptionConnectivityHandler
    ): ConnectivityImpl = ConnectivityImpl(
        connectivityManager,
        NetworkRequest.Builder().run {
            // A network must have both capabilities: it claims internet access, and the system has
            // confirmed that access works.
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            build()
        },
        ioExceptionConnectivityHandler
    )
  }
}
