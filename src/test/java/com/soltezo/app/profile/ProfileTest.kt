package com.soltezo.app.profile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.toSize
import androidx.core.view.children
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.composeNodes
import com.soltezo.app.inGraph
import com.soltezo.app.databinding.FragmentSettingsBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.showsText
import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile tab and settings of a signed-in user, with the user from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val user = """{"id":"u-1","email":"ana@example.com","firstName":"Ana","lastName":"Lee","username":"analee","linkedEmails":[]}"""

    @Test
    fun theProfileTabShowsTheUsersName() {
        signIn(user)
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        activity.binding.mainBottomNavigationView.selectedItemId = R.id.profileNavGraph
        waitUntil(what = "the user's name") {
            activity.nav.currentDestination?.id == R.id.collectionsProfileFragment && "Ana Lee" in visibleTexts(activity.window.decorView)
        }
    }

    @Test
    fun settingsShowTheUserAndPersonalDetailsRefuseABlankNameAndSaveANewOne() {
        signIn(user)
        val activity = launchMain("route://settings")
        waitUntil(what = "settings with the user") { visibleTexts(activity.window.decorView).containsAll(listOf("Ana Lee", "@analee")) }
        binding<FragmentSettingsBinding>(activity).profileMenuEntry.performClick()
        waitUntil(what = "personal details") { "Ana Lee" in texts(activity.window.decorView) }
        val root = activity.window.decorView
        tapRow(root, "Ana Lee")
        waitUntil(what = "the name fields") { composeNodes(root).count { SemanticsActions.SetText in it.config } >= 2 }
        val firstName = composeNodes(root).first { SemanticsActions.SetText in it.config }
        firstName.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(" "))
        waitUntil(what = "the blank name refused") { activity.getString(R.string.invalid_name).lowercase() in texts(root) }
        assertFalse(SemanticsActions.OnClick in composeNodes(root).first { it.text == activity.getString(R.string.save) }.config)
        composeNodes(root).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Anna"))
        waitUntil(what = "save enabled") { SemanticsActions.OnClick in composeNodes(root).first { it.text == activity.getString(R.string.save) }.config }
        composeNodes(root).first { it.text == activity.getString(R.string.save) }.click()
        waitUntil(what = "the update") { Backend.server.requests.any { it.startsWith("POST mobile/customer ") && "\"Anna\"" in it } }
        waitUntil(what = "the new name read back") { "Anna Lee" in texts(root) }
    }

    @Test
    fun signingOutFromSettingsEndsTheSessionOnTheWelcomeScreens() {
        signIn(user)
        val activity = launchMain("route://settings")
        waitUntil(what = "settings with the user") { "@analee" in visibleTexts(activity.window.decorView) }
        binding<FragmentSettingsBinding>(activity).signoutButton.performClick()
        waitUntil(what = "signed out, on the welcome screens") { activity.nav.inGraph(R.id.onboardingNavGraph) }
        assertTrue(Backend.server.requests.any { it.startsWith("POST auth/logout") })
    }

    @Test
    fun personalDetailsRefuseATakenUsername() {
        signIn(user)
        Backend.server.answers["mobile/check_username"] = """{"is_available":false,"username":"ana"}"""
        val activity = launchMain("route://settings")
        waitUntil(what = "settings with the user") { "@analee" in visibleTexts(activity.window.decorView) }
        binding<FragmentSettingsBinding>(activity).profileMenuEntry.performClick()
        val root = activity.window.decorView
        tapRow(root, "analee")
        // The sheet (always composed, for names at first) shows the username editor.
        waitUntil(what = "the username field") { activity.getString(R.string.username) in texts(root) }
        composeNodes(root).single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ana"))
        waitUntil(what = "the taken username refused") { activity.getString(R.string.not_available).lowercase() in texts(root) }
        assertTrue(Backend.server.requests.any { it.startsWith("POST mobile/check_username ") && "\"ana\"" in it })
        assertFalse(SemanticsActions.OnClick in composeNodes(root).first { it.text == activity.getString(R.string.save) }.config)
    }

    /** Unclipped place in the window: a row may lie below the screen's end. */
    private val SemanticsNode.area get() = Rect(positionInWindow, size.toSize())
    private val SemanticsNode.text get() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
    private fun SemanticsNode.click() { config[SemanticsActions.OnClick].action!!.invoke() }

    /** Taps the row showing [text]: the text sits in a nested Compose view, so the row is the clickable node around its place. */
    private fun tapRow(root: View, text: String) {
        fun row() = composeNodes(root).filter { it.showsText(text) }.map { it.area.center }
            .let { places -> composeNodes(root).firstOrNull { n -> SemanticsActions.OnClick in n.config && places.any { n.area.contains(it) } } }
        waitUntil(what = "the row showing $text") { row() != null }
        row()!!.click()
    }

    /** Like visibleTexts, reading also the Compose views nested in Compose content (e.g. SensitiveView). */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewRootForTest -> visibleTexts(v) + (v as ViewGroup).children.flatMap { texts(it) }
        v is ViewGroup -> v.children.flatMap { texts(it) }.toList()
        else -> visibleTexts(v)
    }
}
