/*
 * Provides connectivity checking. A nested module builds one ConnectivityImpl from the system
 * connectivity manager, a network request and the IO exception handler. A binding then returns
 * that same instance wherever Connectivity is requested.
 */
package com.soltezo.app.api.inject

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.soltezo.app.api.IoExceptionConnectivityHandler
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.api.util.ConnectivityImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class ConnectivityModule {

    @Module
    class ConcreteConnectivity {

        @Provides
        @Singleton
        fun provideConnectivity(connectivityManager: ConnectivityManager, ioExceptionConnectivityHandler: IoExceptionConnectivityHandler): ConnectivityImpl = ConnectivityImpl(
            connectivityManager,
            NetworkRequest.Builder().run {
                // Only networks that offer internet, and whose internet access the system has
                // validated, match this request. A network held behind a captive portal is not yet
                // validated and so does not match.
                addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                build()
            },
            ioExceptionConnectivityHandler
        )
    }

    /**
     * Binds the interface to the singleton implementation, so both types resolve to the same
     * object.
     */
    @Binds
    abstract fun bindConnectivity(connectivity: ConnectivityImpl): Connectivity
}
