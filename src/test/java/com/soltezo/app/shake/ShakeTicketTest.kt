package com.soltezo.app.shake

import android.view.View
import android.widget.EditText
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import com.syvinor.shake.internal.ServiceRegistry
import com.syvinor.shake.internal.data.api.models.ApiTicket
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's new-ticket screen as "report a bug" opens it: what the user writes is sent where the SDK sends tickets. */
@RunWith(RobolectricTestRunner::class)
class ShakeTicketTest {
    @Test
    fun aNewTicketsDescriptionReachesTheSdksTicketStore() {
        signIn()
        val shake = openBugReport()
        waitUntil(what = "the description field") { shake.findViewById<EditText>(SR.id.shake_sdk_input_edit_text) != null }
        shake.findViewById<EditText>(SR.id.shake_sdk_input_edit_text)!!.setText("The map froze on my order")
        val submit = shake.findViewById<View>(SR.id.shake_sdk_submit_button)!!
        waitUntil(what = "send to be enabled") { submit.isEnabled }
        submit.performClick()
        waitUntil(what = "the ticket in the SDK's store") { sentTitles().contains("The map froze on my order") }
        assertTrue(shake.isFinishing)
    }

    /** Titles of the tickets the SDK's (local, in-memory) ticket server holds. */
    private fun sentTitles(): List<String?> {
        var o: Any = ServiceRegistry.getTicketChatUseCase()!!
        for (name in listOf("ticketRepository", "api", "tickets")) o = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)!!
        return (o as Map<*, *>).values.map { (it as ApiTicket).title }
    }
}
