package com.soltezo.app.shake

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.RouteApp
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import com.syvinor.shake.internal.ServiceRegistry
import com.syvinor.shake.internal.data.api.models.ApiTicket
import com.syvinor.shake.internal.domain.models.ShakeReport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** "Report a bug" again in one session: each report is a new one, online and written offline. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class ShakeReportAgainTest {
    @Test
    fun eachReportInASessionStartsEmptyAndKeepsItsOwnText() {
        signIn()
        val main = startWithSdk("route://settings")
        val first = openBugReport(main).submitTicket("The map froze")
        val second = reportABug(main)
        waitUntil(what = "the description field") { second.findViewById<EditText>(SR.id.shake_sdk_input_edit_text) != null }
        assertEquals("", second.findViewById<EditText>(SR.id.shake_sdk_input_edit_text)!!.text.toString())
        second.submitTicket("The list is empty")
        assertEquals("The map froze", sdkServer<Map<String, ShakeReport>>("reports")[first.id]!!.title)

        val app = ApplicationProvider.getApplicationContext<RouteApp>()
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        network.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val failed = { ServiceRegistry.getLogTracker()!!.logEvents.count { it.message.contains("Failed to upload report.") } }
        reportABug(main).sendTicket("Written offline first")
        waitUntil(what = "the first failed upload") { failed() >= 1 }
        reportABug(main).sendTicket("Written offline second")
        waitUntil(what = "the second failed upload") { failed() >= 2 }
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val tickets = { sdkServer<Map<String, ApiTicket>>("tickets").values.map { it.title }.toSet() }
        waitUntil(what = "four tickets at the SDK's server") { sdkServer<Map<String, ApiTicket>>("tickets").size == 4 }
        assertEquals(setOf("The map froze", "The list is empty", "Written offline first", "Written offline second"), tickets())
    }
}
