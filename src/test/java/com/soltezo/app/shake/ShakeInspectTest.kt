package com.soltezo.app.shake

import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ticket inspection from the new-ticket screen: its actions, and the ticket's metadata with the device data collected. */
@RunWith(RobolectricTestRunner::class)
class ShakeInspectTest {
    @Test
    fun inspectShowsTheTicketsActionsAndItsCollectedData() {
        signIn()
        val shake = openBugReport()
        shake.tapUntil(shake.getString(SR.string.shake_sdk_new_ticket_button_inspect), "InspectFragment")
        val metadata = shake.getString(SR.string.shake_sdk_inspect_ticket_metadata_button)
        waitUntil(what = "the inspect actions") { visibleTexts(shake.window.decorView).contains(metadata) }
        assertTrue(visibleTexts(shake.window.decorView).contains(shake.getString(SR.string.shake_sdk_inspect_ticket_activity_button)))

        shake.tapUntil(metadata, "HistoryDetailFragment")
        val os = shake.getString(SR.string.shake_sdk_inspect_ticket_os)
        waitUntil(what = "the metadata") { visibleTexts(shake.window.decorView).any { it.contains(os) && it.contains("Android") } }
    }
}
