/*
 * Wraps the Bugsnag configuration provision as a Provider: get() asks its two providers for the
 * plugin and the context, then passes them to a static function that builds the Configuration. The
 * factory caches nothing, so each get() loads and returns a new Configuration; singleton reuse has
 * to come from the component that holds it.
 */
package com.soltezo.app.core.services.inject

import android.content.Context
import android.os.Build
import com.bugsnag.android.BugsnagExitInfoPlugin
import com.bugsnag.android.Configuration
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import com.soltezo.app.extensions.isDailyBuild
import com.soltezo.app.extensions.isReleaseCandidateBuild
import dagger.internal.Provider

class BugsnagModule_ProvidesBugsnagConfigurationFactory(
    private val module: BugsnagModule,
    private val bugsnagOkHttpPluginProvider: Provider<BugsnagOkHttpPlugin>,
    private val appContextProvider: Provider<Context>,
) : Provider<Configuration> {

    override fun get(): Configuration =
        providesBugsnagConfiguration(module, bugsnagOkHttpPluginProvider.get(), appContextProvider.get())

    companion object {
        /**
         * Loads the Bugsnag configuration and registers the network and exit info plugins.
         * Daily and release candidate builds report under the "testing" release stage.
         */
        @JvmStatic
        fun providesBugsnagConfiguration(module: BugsnagModule, bugsnagOkHttpPlugin: BugsnagOkHttpPlugin, appContext: Context): Configuration {
            val configuration = Configuration.load(appContext)
            configuration.maxBreadcrumbs = 100
            configuration.addPlugin(bugsnagOkHttpPlugin)
            // API 30 (R) is the first level with the process exit records the exit info plugin
            // reads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                configuration.addPlugin(BugsnagExitInfoPlugin())
            }
            if (appContext.isDailyBuild() || appContext.isReleaseCandidateBuild()) {
                configuration.releaseStage = "testing"
            }
            return configuration
        }
    }
}
