package com.syvinor.shake

import android.app.Application
import android.view.View
import com.syvinor.shake.internal.ActiveChatSession
import com.syvinor.shake.internal.FeatureFlagProvider2
import com.syvinor.shake.internal.LogTracker
import com.syvinor.shake.internal.NetworkTracker
import com.syvinor.shake.internal.PrivacyManager
import com.syvinor.shake.internal.ServiceRegistry

/**
 * The SDK's entry point: start it once, then log lines and mark views to hide from reports.
 */
object Shake {
    @JvmStatic
    fun start(application: Application, clientId: String, clientSecret: String) {
        if (isStarted()) return
        ActiveChatSession.clientId = clientId
        ActiveChatSession.clientSecret = clientSecret
        ActiveChatSession.bundleId = application.packageName
        ServiceRegistry.setFeatureFlagProvider(FeatureFlagProvider2())
        ServiceRegistry.setPrivacyManager(PrivacyManager())
        ServiceRegistry.setLogTracker(LogTracker().also { ServiceRegistry.setLogSink(it) })
        ServiceRegistry.setNetworkTracker(NetworkTracker())
    }

    @JvmStatic
    fun isStarted(): Boolean = ServiceRegistry.getFeatureFlagProvider() != null

    @JvmStatic
    fun log(level: LogLevel, message: String) {
        ServiceRegistry.getLogSink()?.log(level, message)
    }

    @JvmStatic
    fun addPrivateView(view: View) {
        ServiceRegistry.getPrivacyManager()?.sensitiveViews?.addViews(view)
    }

    @JvmStatic
    fun removePrivateView(view: View) {
        ServiceRegistry.getPrivacyManager()?.sensitiveViews?.removeViews(view)
    }
}
