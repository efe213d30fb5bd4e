package com.soltezo.app.core.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.RouteApp
import com.soltezo.app.core.notifications.BrazeBroadcastReceiver
import com.soltezo.app.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The manifest's receivers get their broadcasts through the app's DI graph. */
@RunWith(RobolectricTestRunner::class)
class BroadcastReceiversTest {
    private val app get() = ApplicationProvider.getApplicationContext<RouteApp>()

    @Test
    fun shareReceiverRecordsTheChosenShareTarget() {
        app.sendBroadcast(Intent(app, ShareBroadcastReceiver::class.java).putExtra("order_share", "order_details")
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.google.android.gm", "com.google.android.gm.Compose")))
        settle(500)
        val prefs = app.getSharedPreferences("ShareType", Context.MODE_PRIVATE)
        assertEquals("Gmail", prefs.getString("ShareType", null))
        assertEquals("com.google.android.gm", prefs.getString("shared_package_name", null))
    }

    @Test
    fun brazeReceiverIsInjectedOnItsBroadcast() {
        app.sendBroadcast(Intent(app, BrazeBroadcastReceiver::class.java).setAction(app.packageName + ".intent.BRAZE_PUSH_RECEIVED"))
        settle(300)
        assertTrue(shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<BrazeBroadcastReceiver>().single().injected)
    }
}
