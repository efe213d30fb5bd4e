package com.soltezo.app.core.notifications

import android.app.NotificationManager
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.messaging.RemoteMessage
import com.soltezo.app.Backend
import com.soltezo.app.RouteApp
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** RouteFirebaseMessagingService: a new FCM token registers the device; a message is shown, a data-only one handed on silently. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = ApplicationProvider.getApplicationContext<RouteApp>()

    /** Firebase as a device with the app's Firebase settings has it: the installations and messaging components. */
    private fun startFirebase() {
        val registrars = listOf("installations.FirebaseInstallationsRegistrar", "messaging.FirebaseMessagingRegistrar")
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = ComponentDiscoveryService::class.java.name
            metaData = Bundle().apply { registrars.forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") } }
        })
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p")
            .setApiKey("A" + "x".repeat(38)).setGcmSenderId("1").build())
    }

    private fun service() = Robolectric.buildService(RouteFirebaseMessagingService::class.java).create().get()

    @Test
    fun aNewTokenRegistersTheDeviceWithTheBackend() {
        signIn()
        startFirebase()
        service().onNewToken("token-1")
        waitUntil(what = "the device registration") { Backend.server.requests.any { it.startsWith("POST mobile/devices") && "token-1" in it } }
        val body = Backend.server.requests.last { it.startsWith("POST mobile/devices") }
        assertTrue(body, "\"platform\":\"android\"" in body)
    }

    @Test
    fun aPushMessageIsShownAsANotification() {
        service().onMessageReceived(RemoteMessage.Builder("1@fcm.googleapis.com")
            .setData(mapOf("_ab" to "true", "t" to "Your parcel", "a" to "Out for delivery")).build())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil(what = "the notification") { notifications.allNotifications.isNotEmpty() }
        assertEquals("Out for delivery", shadowOf(notifications.allNotifications.first()).contentText)
    }

    @Test
    fun aDataOnlyPushIsHandedOnSilently() {
        service().onMessageReceived(RemoteMessage.Builder("1@fcm.googleapis.com").setData(mapOf("_ab" to "true", "cid" to "c-1")).build())
        waitUntil(what = "the app's Braze receiver to be told") { shadowOf(app).broadcastIntents.any {
            it.component?.className == BrazeBroadcastReceiver::class.java.name && it.action == "com.braze.push.intent.NOTIFICATION_RECEIVED" && it.getStringExtra("cid") == "c-1"
        } }
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
