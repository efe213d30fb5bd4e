package com.soltezo.app.shake

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.soltezo.app.RouteApp
import com.soltezo.app.core.notifications.RouteFirebaseMessagingService
import com.soltezo.app.launchMain
import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import com.syvinor.shake.internal.shake.notification.ShakeNotificationListenerService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's notification listener: the app's own notification, as the system hands it on, is in the report's activity history and its details. */
@RunWith(RobolectricTestRunner::class)
class ShakeNotificationListenerTest {
    @Test
    fun theAppsNotificationIsInTheActivityHistoryWithItsTitle() {
        enableSdk()
        signIn()
        val main = launchMain("route://settings")
        Robolectric.buildService(RouteFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("1@fcm.googleapis.com")
            .setData(mapOf("_ab" to "true", "t" to "Your parcel", "a" to "Out for delivery")).build())
        val manager = ApplicationProvider.getApplicationContext<RouteApp>().getSystemService(NotificationManager::class.java)!!
        waitUntil(what = "the notification") { shadowOf(manager).allNotifications.any { shadowOf(it).contentTitle == "Your parcel" } }
        val listener = Robolectric.buildService(ShakeNotificationListenerService::class.java).create().get()
        manager.activeNotifications.forEach { listener.onNotificationPosted(it) }

        val shake = openBugReport(main)
        shake.tapUntil(shake.getString(SR.string.shake_sdk_new_ticket_button_inspect), "InspectFragment")
        shake.tapUntil(shake.getString(SR.string.shake_sdk_inspect_ticket_activity_button), "ActivityHistoryFragment")
        shake.tapUntil("Your parcel", "HistoryDetailFragment")
        waitUntil(what = "the notification's details") {
            visibleTexts(shake.window.decorView).containsAll(listOf(shake.getString(SR.string.shake_sdk_activity_history_detail_notification_event), "Your parcel"))
        }
    }
}
