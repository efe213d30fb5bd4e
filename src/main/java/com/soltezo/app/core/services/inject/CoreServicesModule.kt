package com.soltezo.app.core.services.inject

/**
 *
 * Module to inject Core Services like Bugsnag, Shake, Logging
 *
 */
class CoreServicesModule {

    /**
     * Module which provides the application's [com.soltezo.app.core.services.logger.LoggerManagerImpl].
     */
    class ConcreteLoggerManager
}
