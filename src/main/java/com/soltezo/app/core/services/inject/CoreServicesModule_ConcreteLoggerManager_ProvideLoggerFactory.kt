package com.soltezo.app.core.services.inject

import com.soltezo.app.core.services.logger.LoggerManagerImpl
import com.soltezo.app.core.services.logger.LoggerProvider
import com.soltezo.app.core.services.logger.ShakeLogger
import com.soltezo.app.core.services.trackers.BugTracker
import dagger.internal.Provider

class CoreServicesModule_ConcreteLoggerManager_ProvideLoggerFactory(
    private val module: CoreServicesModule.ConcreteLoggerManager,
    private val shakeLoggerProvider: Provider<ShakeLogger>,
    private val bugTrackerProvider: Provider<BugTracker>,
) : Provider<LoggerManagerImpl> {

    /**
     * Each get() builds a new manager with its own list and lock.
     */
    override fun get(): LoggerManagerImpl = provideLogger(module, shakeLoggerProvider.get(), bugTrackerProvider.get())

    companion object {
        /**
         * Main logger of the application which broadcasts log messages to Shake and the bug tracker.
         */
        @JvmStatic
        fun provideLogger(module: CoreServicesModule.ConcreteLoggerManager, shakeLogger: ShakeLogger, bugTracker: BugTracker): LoggerManagerImpl {
            val loggerManager = LoggerManagerImpl()
            // Messages reach the loggers in this order: Shake first, then the bug tracker.
            val loggers = arrayOf<LoggerProvider>(shakeLogger, bugTracker)
            // Registering loggers changes the list, so it needs the write lock.
            loggerManager.withLock({ loggerManager.loggers.addAll(loggers) }, true)
            return loggerManager
        }
    }
}
