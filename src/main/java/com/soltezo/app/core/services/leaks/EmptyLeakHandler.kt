package com.soltezo.app.core.services.leaks

/**
 * LeakHandler with no members; binding it adds no leak handling.
 */
class EmptyLeakHandler : LeakHandler
