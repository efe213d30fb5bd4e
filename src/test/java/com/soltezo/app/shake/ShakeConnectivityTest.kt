package com.soltezo.app.shake

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.RouteApp
import com.soltezo.app.waitUntil
import com.syvinor.shake.internal.ActiveChatSession
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** ConnectivityReceiver: when the device is back online, the SDK signs in to its server and registers the app there. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class ShakeConnectivityTest {
    @Test
    fun backOnlineTheSdkRegistersTheAppWithItsServer() {
        enableSdk()
        val app = ApplicationProvider.getApplicationContext<RouteApp>()
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        network.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ActiveChatSession.registered)
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil(what = "the app's registration with the SDK's server") { ActiveChatSession.registered && ActiveChatSession.isAuthenticated() }
    }
}
