package com.soltezo.app.shake

import com.soltezo.app.launchMain
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import com.syvinor.shake.internal.data.api.models.ApiTicket
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A crash report the last run left (CrashReportHandler): the next start offers it, and dismissing the offer sends it. */
@RunWith(RobolectricTestRunner::class)
class ShakeCrashReportTest {
    @Test
    fun aSavedCrashReportIsOfferedOnTheNextStartAndSentWhenDismissed() {
        enableSdk()
        saveCrashReport("IllegalStateException in OrderMap")
        val main = launchMain()
        val title = main.getString(SR.string.shake_sdk_dialog_crash_title)
        waitUntil(what = "the crash dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && visibleTexts(it.window!!.decorView).contains(title) } == true }
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil(what = "the crash report at the SDK's server") {
            sdkServer<Map<String, ApiTicket>>("tickets").values.any { it.title == "IllegalStateException in OrderMap" && it.type == "FATAL" }
        }
    }
}
