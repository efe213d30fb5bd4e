package com.soltezo.app.shake

import com.soltezo.app.core.services.logger.ShakeLogger
import com.soltezo.app.signIn
import com.syvinor.shake.internal.ServiceRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bundled bug-report SDK as the app uses it: started by its flag, opened from support, fed by the app's logger. */
@RunWith(RobolectricTestRunner::class)
class ShakeReportTest {
    @Test
    fun reportABugInSupportOpensTheSdksNewTicketScreenAndTheLoggerFeedsItsLog() {
        signIn()
        val shake = openBugReport()
        assertEquals("com.syvinor.shake.ui.ShakeActivity", shake.javaClass.name)
        assertEquals("ShakeNewTicketFragment", shake.screen?.javaClass?.simpleName)

        ShakeLogger().info("order list refreshed")
        assertTrue(ServiceRegistry.getLogTracker().logEvents.any { it.message == "order list refreshed" && it.level == "INFO" })
    }
}
