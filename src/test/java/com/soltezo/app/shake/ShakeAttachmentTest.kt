package com.soltezo.app.shake

import android.net.Uri
import com.soltezo.app.signIn
import com.syvinor.shake.internal.domain.models.ShakeReport
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A file attached on the new-ticket screen (add file -> browse) goes up with the ticket to the SDK's server. */
@RunWith(RobolectricTestRunner::class)
class ShakeAttachmentTest {
    @Test
    fun aFilePickedForTheTicketReachesTheServerWithIt() {
        signIn()
        val shake = openBugReport()
        shake.attachFile(Uri.fromFile(File(shake.cacheDir, "steps.txt").apply { writeText("1. open the map") }))

        val ticket = shake.submitTicket("The map froze on my order")
        val sent = sdkServer<Map<String, ShakeReport>>("reports")[ticket.id]!!.remoteFiles.single()
        assertEquals("1. open the map", String(sdkServer<Map<String, ByteArray>>("uploads")[sent.url]!!))
    }
}
