package com.soltezo.app.shake

import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The SDK's list sheet as the new-ticket screen opens it (add file): its title and choices; "grab screenshot" closes the SDK for the app's screen. */
@RunWith(RobolectricTestRunner::class)
class ShakeListSheetTest {
    @Test
    fun addFileShowsTheChoicesSheetAndGrabScreenshotLeavesForTheApp() {
        signIn()
        val shake = openBugReport()
        val sheet = shake.openAddFileSheet()
        val grab = shake.getString(SR.string.shake_sdk_dialog_add_attachment_grab_screenshot)
        assertEquals(listOf(SR.string.shake_sdk_dialog_add_attachment_title, SR.string.shake_sdk_dialog_add_attachment_grab_screenshot,
            SR.string.shake_sdk_dialog_add_attachment_record_screen, SR.string.shake_sdk_dialog_add_attachment_browse_locations).map(shake::getString),
            visibleTexts(sheet))

        waitUntil(what = "the SDK closed") { shake.isFinishing || run { clickText(sheet, grab); false } }
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }
}
