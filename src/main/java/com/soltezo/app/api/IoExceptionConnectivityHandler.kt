package com.soltezo.app.api

/**
 * Used to check if we have internet connectivity when
 * an io exception occurs.
 */
interface IoExceptionConnectivityHandler {

    /**
     * True when the internet is reachable; callers await it after an IOException.
     */
    suspend fun isInternetReachableFromBackground() : Boolean
}
