/*
 * Provides the shared debugging and network services: a Shake bug reporter, a Chucker interceptor,
 * the Shake network interceptor, two OkHttp clients and the logger manager. Both clients are built
 * the same way from differently qualified builders. Each uses the Bugsnag plugin as its event
 * listener and adds the Chucker and Shake interceptors. The logger manager broadcasts to the Shake
 * logger and the bug tracker.
 */
package com.soltezo.app.core.services.inject

import android.app.Application
import android.content.Context
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.core.services.bugreport.ShakeBugReport
import com.soltezo.app.core.services.logger.LoggerManagerImpl
import com.soltezo.app.core.services.logger.LoggerProvider
import com.soltezo.app.core.services.logger.ShakeLogger
import com.soltezo.app.core.services.trackers.BugTracker
import com.soltezo.app.core.services.utils.JsonDataRedactor
import com.soltezo.app.inject.Unauthed
import com.syvinor.shake.network.ShakeNetworkInterceptor
import dagger.Module
import dagger.Provides
import dagger.internal.Preconditions
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

@Module
class CoreServicesModule {

    @Provides
    @Singleton
    fun provideBugReportTool(application: Application, dispatchers: CoroutineDispatchProvider, applicationScope: CoroutineScope, appContext: Context): ShakeBugReport =
        ShakeBugReport(application, dispatchers, applicationScope, appContext, JsonDataRedactor())

    /**
     * Unscoped, but it returns the singleton ShakeBugReport, so every BugReportTool injection gets
     * that one instance.
     */
    @Provides
    fun provideBugReportToolBinding(bugReportTool: ShakeBugReport): BugReportTool = bugReportTool

    /**
     * The collector uses the application context, shows a notification for captured traffic and
     * keeps records for one hour.
     */
    @Provides
    @Singleton
    fun provideChuckerInterceptor(application: Application): ChuckerInterceptor {
        // Create the Collector
        val chuckerCollector = ChuckerCollector(
            context = application.applicationContext,
            showNotification = true,
            retentionPeriod = RetentionManager.Period.ONE_HOUR,
        )
        // Create the Interceptor
        return ChuckerInterceptor.Builder(application.applicationContext)
            .collector(chuckerCollector)
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder, chuckerInterceptor: ChuckerInterceptor, syviNorInterceptor: ShakeNetworkInterceptor, bugsnagOkHttpPlugin: BugsnagOkHttpPlugin): OkHttpClient {
        // Application interceptors run in the order added, so Chucker sees each request before the
        // Shake interceptor and each response after it. eventListener replaces any listener
        // already set on the builder, and the injected builder is changed in place.
        val client = okHttpClientBuilder
            .eventListener(bugsnagOkHttpPlugin)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(syviNorInterceptor)
            .build()
        // Throws NullPointerException instead of handing null into the graph.
        return Preconditions.checkNotNullFromProvides(client)
    }

    @Provides
    @Singleton
    @Unauthed
    fun provideUnauthedOkHttpClient(@Unauthed okHttpClientBuilder: OkHttpClient.Builder, chuckerInterceptor: ChuckerInterceptor, syvinorInterceptor: ShakeNetworkInterceptor, bugsnagOkHttpPlugin: BugsnagOkHttpPlugin): OkHttpClient {
        val client = okHttpClientBuilder
            .eventListener(bugsnagOkHttpPlugin)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(syvinorInterceptor)
            .build()
        return Preconditions.checkNotNullFromProvides(client)
    }

    @Provides
    @Singleton
    fun provideSyviNorInterceptor(): ShakeNetworkInterceptor = ShakeNetworkInterceptor()

    @Module
    class ConcreteLoggerManager {

        @Provides
        @Singleton
        fun provideLogger(shakeLogger: ShakeLogger, bugTracker: BugTracker): LoggerManagerImpl {
            val loggerManager = LoggerManagerImpl()
            // Broadcast order follows this array: each message reaches the Shake logger first,
            // then the bug tracker.
            val loggers = arrayOf<LoggerProvider>(shakeLogger, bugTracker)
            // Registering loggers changes the list, so it needs the write lock.
            loggerManager.withLock({ loggerManager.loggers.addAll(loggers) }, true)
            return loggerManager
        }
    }
}
