package com.soltezo.app.api.data

/**
 * Categories of error handlers that can be used
 **/
enum class RouteErrorCategory {
    NO_CONNECTION_ERROR,
    OUTAGE_ERROR,
    HTTP_ERROR,
    NETWORK_ERROR,
    EMPTY_ERROR,
    CANCELLED_ERROR,
    GENERIC_ERROR,
    UNKNOWN_ERROR,
    CUSTOM_ERROR
}
