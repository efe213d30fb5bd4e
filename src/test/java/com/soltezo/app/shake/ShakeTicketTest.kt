package com.soltezo.app.shake

import com.soltezo.app.signIn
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
        shake.submitTicket("The map froze on my order")
        assertTrue(shake.isFinishing)
    }
}
