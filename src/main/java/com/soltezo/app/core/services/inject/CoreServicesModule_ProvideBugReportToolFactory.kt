/*
 * Provider for the singleton ShakeBugReport: get() resolves the application, dispatchers,
 * application scope and context providers, then passes them to a static function that constructs
 * the reporter.
 */
package com.soltezo.app.core.services.inject

import android.app.Application
import android.content.Context
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.core.services.bugreport.ShakeBugReport
import com.soltezo.app.core.services.utils.JsonDataRedactor
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

class CoreServicesModule_ProvideBugReportToolFactory(
    private val module: CoreServicesModule,
    private val applicationProvider: Provider<Application>,
    private val dispatchersProvider: Provider<CoroutineDispatchProvider>,
    private val applicationScopeProvider: Provider<CoroutineScope>,
    private val appContextProvider: Provider<Context>,
) : Provider<ShakeBugReport> {

    /**
     * Each call builds a new ShakeBugReport with its own JsonDataRedactor; instances are shared
     * only through the component's singleton scoping.
     */
    override fun get(): ShakeBugReport = provideBugReportTool(
        module,
        applicationProvider.get(),
        dispatchersProvider.get(),
        applicationScopeProvider.get(),
        appContextProvider.get()
    )

    companion object {
        // JvmStatic exposes this as a plain static method to Java callers.
        @JvmStatic
        fun provideBugReportTool(
            module: CoreServicesModule,
            application: Application,
            dispatchers: CoroutineDispatchProvider,
            applicationScope: CoroutineScope,
            appContext: Context
        ): ShakeBugReport =
            ShakeBugReport(application, dispatchers, applicationScope, appContext, JsonDataRedactor(0))
    }
}
