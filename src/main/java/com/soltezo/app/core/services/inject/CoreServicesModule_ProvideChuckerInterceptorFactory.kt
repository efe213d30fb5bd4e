/*
 * Provider for the Chucker interceptor: get() takes the Application from its provider and passes
 * it to a static function that builds a collector and an interceptor around it.
 */
package com.soltezo.app.core.services.inject

import android.app.Application
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import dagger.internal.Provider

class CoreServicesModule_ProvideChuckerInterceptorFactory(
    private val module: CoreServicesModule,
    private val applicationProvider: Provider<Application>,
) : Provider<ChuckerInterceptor> {
    /**
     * Nothing is cached here, so each get() creates a fresh collector and interceptor.
     */
    override fun get(): ChuckerInterceptor = provideChuckerInterceptor(module, applicationProvider.get())

    companion object {
        // The collector keeps captured traffic for one hour and shows a notification.
        @JvmStatic
        fun provideChuckerInterceptor(module: CoreServicesModule, application: Application): ChuckerInterceptor {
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
    }
}
