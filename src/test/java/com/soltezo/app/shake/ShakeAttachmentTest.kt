package com.soltezo.app.shake

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import com.syvinor.shake.internal.domain.models.ShakeReport
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** A file attached on the new-ticket screen (add file -> browse) goes up with the ticket to the SDK's server. */
@RunWith(RobolectricTestRunner::class)
class ShakeAttachmentTest {
    @Test
    fun aFilePickedForTheTicketReachesTheServerWithIt() {
        signIn()
        val shake = openBugReport()
        val file = File(shake.cacheDir, "steps.txt").apply { writeText("1. open the map") }
        val browse = shake.getString(SR.string.shake_sdk_dialog_add_attachment_browse_locations)
        val gotIt = shake.getString(SR.string.shake_sdk_dialog_drawing_info_button)
        var picker: ShadowActivity.IntentForResult? = null
        waitUntil(what = "the file picker") {
            generateSequence { shadowOf(shake).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_GET_CONTENT }
                ?.also { picker = it } != null || run {
                val choices = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                // The screen first shows its drawing tip: the user closes it, then adds a file.
                if (choices != null) clickText(choices, browse) || clickText(choices, gotIt) else shake.findViewById<View>(SR.id.shake_sdk_button_add_file)?.performClick()
                false
            }
        }
        shadowOf(shake).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        val ticket = shake.submitTicket("The map froze on my order")
        val sent = sdkServer<Map<String, ShakeReport>>("reports")[ticket.id]!!.remoteFiles.single()
        assertEquals("1. open the map", String(sdkServer<Map<String, ByteArray>>("uploads")[sent.url]!!))
    }
}
