/*
 * Supplies Bugsnag's Configuration and the OkHttp plugin as singletons; the same plugin instance
 * is registered here and also attached to the OkHttp clients as their event listener.
 */
package com.soltezo.app.core.services.inject

import android.content.Context
import android.os.Build
import com.bugsnag.android.BugsnagExitInfoPlugin
import com.bugsnag.android.Configuration
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import com.soltezo.app.extensions.isDailyBuild
import com.soltezo.app.extensions.isReleaseCandidateBuild
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BugsnagModule {

    @Provides
    @Singleton
    fun providesBugsnagConfiguration(bugsnagOkHttpPlugin: BugsnagOkHttpPlugin, appContext: Context): Configuration {
        val configuration = Configuration.load(appContext)
        configuration.maxBreadcrumbs = 100
        configuration.addPlugin(bugsnagOkHttpPlugin)
        // Exit info comes from process exit records that Android provides only from API 30 (R).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            configuration.addPlugin(BugsnagExitInfoPlugin())
        }
        // Otherwise the release stage loaded from the manifest is kept.
        if (appContext.isDailyBuild() || appContext.isReleaseCandidateBuild()) {
            configuration.releaseStage = "testing"
        }
        return configuration
    }

    @Provides
    @Singleton
    fun providesBugsnagOkhttpPlugin(): BugsnagOkHttpPlugin = BugsnagOkHttpPlugin(null)
}
