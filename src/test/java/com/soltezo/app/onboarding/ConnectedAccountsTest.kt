package com.soltezo.app.onboarding

import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.composeNodes
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.navHost
import com.soltezo.app.profile.accounts.UnknownProviderBottomSheetDialog
import com.soltezo.app.showsText
import com.soltezo.app.signIn
import com.soltezo.app.tapText
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Connected accounts (route://connectedEmails): unlinking an address, and the unknown-provider sheet. */
@RunWith(RobolectricTestRunner::class)
class ConnectedAccountsTest {
    private fun open(address: String, provider: String, status: String): MainActivity {
        signIn(user("""[{"id":"e-2","emailAddress":"$address","connection_status":"$status","isVerified":true,"providerName":"$provider"}]"""))
        val activity = launchMain("route://connectedEmails")
        waitUntil(what = "the address") { shows(activity, address) }
        return activity
    }

    /** Whether the screen shows [text] (the addresses sit in nested Compose views). */
    private fun shows(activity: MainActivity, text: String) = composeNodes(activity.window.decorView).any { it.showsText(text) }

    private fun user(linkedEmails: String) = """{"id":"u-1","email":"ana@example.com","firstName":"Ana","linkedEmails":$linkedEmails}"""

    /** Taps the Compose element described as [description] under [view]. */
    private fun tapDescribed(view: View, description: String) {
        val node = composeNodes(view).first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun unlinkingAnAddressSendsItsIdAndTheListFollows() {
        val activity = open("ana@gmail.com", "GMAIL", "CONNECTED")
        shadowOf(activity).clickMenuItem(R.id.editButton)
        // The confirmation is a Compose popup, which asks for a frame each frame (see orders' RenameTest).
        ShadowChoreographer.setPaused(true)
        waitUntil(what = "the delete button") { runCatching { tapDescribed(activity.window.decorView, activity.getString(R.string.delete_account)) }.isSuccess }
        val title = activity.getString(R.string.delete_email_popup_title)
        val popup = { WindowManagerGlobal.getInstance().windowViews.firstOrNull { v -> composeNodes(v).any { it.showsText(title) } } }
        waitUntil(what = "the confirmation") { popup() != null }
        tapText(popup()!!, activity.getString(R.string.remove))
        waitUntil(what = "the unlink") { "POST mobile/unlink {\"emailAccountId\":\"e-2\"}" in Backend.server.requests }
        Backend.server.put("customers/info", user("[]"))
        waitUntil(what = "the list without it") { !shows(activity, "ana@gmail.com") }
    }

    @Test
    fun anUnsupportedAddressExplainsItsProviderIsNotSupportedYet() {
        val activity = open("ana@icloud.com", "ICLOUD", "DISCONNECTED")
        tapDescribed(activity.window.decorView, activity.getString(R.string.unsupported_email))
        waitUntil(what = "the sheet") { activity.nav.currentDestination?.id == R.id.unknownProviderBottomSheetDialog }
        val sheet = activity.navHost.childFragmentManager.fragments.filterIsInstance<UnknownProviderBottomSheetDialog>().single().requireView()
        waitUntil(what = "its texts") {
            visibleTexts(sheet).containsAll(listOf(activity.getString(R.string.dont_support_email_service_yet), activity.getString(R.string.working_on_more_description)))
        }
        tapText(sheet, activity.getString(R.string.thanks))
        waitUntil(what = "connected accounts again") { activity.nav.currentDestination?.id == R.id.connectedAccountsFragment }
        assertTrue(shows(activity, "ana@icloud.com"))
    }
}
