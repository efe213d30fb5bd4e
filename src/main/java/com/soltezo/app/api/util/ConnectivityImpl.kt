package com.soltezo.app.api.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.soltezo.app.api.IoExceptionConnectivityHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Implementation of [Connectivity]
 */
class ConnectivityImpl(
    private val connectivityManager: ConnectivityManager,
    networkRequest: NetworkRequest,
    private val ioExceptionConnectivityHandler: IoExceptionConnectivityHandler
) : Connectivity {

    /**
     * Represents the current network Status: ONLINE, OUTAGE or OFFLINE.
     * OFFLINE is used when there is no network, or the network lacks the needed capabilities.
     */
    private val _connectionStatus = MutableStateFlow(Connectivity.Status.ONLINE)

    /**
     * Starts as ONLINE, but the init block re-reads the active network before construction
     * returns.
     */
    override val connectionStatus: StateFlow<Connectivity.Status> = _connectionStatus.asStateFlow()

    /**
     * Represents the network type state: OFFLINE, METERED, UNLIMITED
     */
    private val _connectionType = MutableStateFlow(Connectivity.ConnectionType.METERED)

    override val connectionType: StateFlow<Connectivity.ConnectionType> = _connectionType.asStateFlow()

    init {
        // The callback is registered before the initial read, so a change between the two still
        // reaches the callback.
        connectivityManager.registerNetworkCallback(
            networkRequest,
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Capabilities may be null here, and identifyConnectivityState treats null as
                    // OFFLINE.
                    identifyConnectivityState(connectivityManager.getNetworkCapabilities(network))
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // The type is set first, and identifyConnectivityState then forces it to
                    // OFFLINE if the network is not validated with internet.
                    _connectionType.value =
                        when {
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) -> Connectivity.ConnectionType.UNLIMITED
                            else -> Connectivity.ConnectionType.METERED
                        }

                    identifyConnectivityState(networkCapabilities)
                }

                override fun onLost(network: Network) {
                    synchronized(this@ConnectivityImpl) {
                        _connectionType.value = Connectivity.ConnectionType.OFFLINE
                        if (_connectionStatus.value != Connectivity.Status.OFFLINE) {
                            _connectionStatus.value = Connectivity.Status.OFFLINE
                        }
                    }
                }
            })

        // Set the initial state from the active network before any callback arrives.
        identifyConnectivityState(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))
    }

    /**
     * Synchronized because network callbacks and the public check and report methods can run on
     * different threads.
     */
    @Synchronized
    private fun identifyConnectivityState(networkCapabilities: NetworkCapabilities?) {
        // NetworkCapabilities.NET_CAPABILITY_INTERNET: the network should be able to reach the internet.
        // NetworkCapabilities.NET_CAPABILITY_VALIDATED: indicates that connectivity on this network was successfully validated.
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        ) {
            // An ongoing OUTAGE is kept until a normalization is reported.
            if (_connectionStatus.value != Connectivity.Status.OUTAGE) {
                // This branch leaves the connection type as it is; only onCapabilitiesChanged sets
                // METERED or UNLIMITED.
                _connectionStatus.value = Connectivity.Status.ONLINE
            }
        } else {
            _connectionType.value = Connectivity.ConnectionType.OFFLINE
            if (_connectionStatus.value != Connectivity.Status.OFFLINE) {
                _connectionStatus.value = Connectivity.Status.OFFLINE
            }
        }
    }

    /**
     * Checks the active network directly, in addition to the network callbacks, and refreshes the state from it.
     * @return true if the active network is validated and has internet capability, false otherwise.
     */
    override fun isConnected(): Boolean {
        @Suppress("DEPRECATION")
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network this returns false and leaves the stored state unchanged.
        return networkCapabilities?.let {
            identifyConnectivityState(networkCapabilities)
            return it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false
    }

    /**
     * @return true if the internet is reachable, as reported by [IoExceptionConnectivityHandler]
     */
    override suspend fun isInternetReachableFromBackground(): Boolean =
        ioExceptionConnectivityHandler.isInternetReachableFromBackground()

    /**
     * @return true if the current connection status is OUTAGE
     */
    override fun isOutage(): Boolean = connectionStatus.value == Connectivity.Status.OUTAGE

    /**
     * Clearing OUTAGE first is needed, because identifyConnectivityState never leaves OUTAGE by
     * itself.
     */
    override fun reportRouteNormalization() {
        _connectionStatus.value = Connectivity.Status.ONLINE

        // Re-evaluate the status from the active network.
        identifyConnectivityState(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))
    }

    /**
     * OUTAGE is entered only from ONLINE.
     */
    @Synchronized
    override fun reportRouteOutage() {
        // An OFFLINE status is not turned into OUTAGE.
        if (_connectionStatus.value != Connectivity.Status.OFFLINE) {
            if (_connectionStatus.value != Connectivity.Status.OUTAGE) {
                _connectionStatus.value = Connectivity.Status.OUTAGE
            }
        }
    }

}
