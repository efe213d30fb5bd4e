package com.soltezo.app.api.error

/**
 * RouteException stands in for tracked errors that carry no exception of their own, so their message
 * and details can be logged.
 */
class RouteException(message: String) : Exception(message)
