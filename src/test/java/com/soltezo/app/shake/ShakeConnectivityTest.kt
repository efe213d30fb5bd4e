package com.soltezo.app.shake

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.RouteApp
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import com.syvinor.shake.internal.ActiveChatSession
import com.syvinor.shake.internal.ServiceRegistry
import com.syvinor.shake.internal.data.api.models.ApiTicket
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * ConnectivityReceiver: when the device is back online, the SDK signs in to its server, registers the app there and sends
 * the reports it could not send while offline.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class ShakeConnectivityTest {
    @Test
    fun backOnlineTheSdkRegistersTheAppAndSendsTheReportMadeOffline() {
        signIn()
        val report = openBugReport()
        val app = ApplicationProvider.getApplicationContext<RouteApp>()
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        network.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        report.sendTicket("Sent while offline")
        waitUntil(what = "the failed upload") { ServiceRegistry.getLogTracker()!!.logEvents.any { it.message.contains("Failed to upload report.") } }
        assertFalse(ActiveChatSession.registered || sdkServer<Map<String, ApiTicket>>("tickets").values.any { it.title == "Sent while offline" })
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil(what = "the app's registration with the SDK's server") { ActiveChatSession.registered && ActiveChatSession.isAuthenticated() }
        waitUntil(what = "the report at the SDK's server") { sdkServer<Map<String, ApiTicket>>("tickets").values.any { it.title == "Sent while offline" } }
    }
}
