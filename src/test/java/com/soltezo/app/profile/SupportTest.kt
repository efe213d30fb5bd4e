package com.soltezo.app.profile

import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.composeNodes
import com.soltezo.app.inGraph
import com.soltezo.app.databinding.FragmentSettingsBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.showsText
import com.soltezo.app.signIn
import com.soltezo.app.tapText
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** Support, opened from settings of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private val app get() = ApplicationProvider.getApplicationContext<RouteApp>()

    private fun fromSettings(entry: (FragmentSettingsBinding) -> Unit): MainActivity {
        val activity = launchMain("route://settings")
        waitUntil(what = "settings") { activity.nav.currentDestination?.id == R.id.settingsFragment }
        entry(binding(activity))
        return activity
    }

    @Test
    fun supportWithoutTheBugReportSdkHidesReportABugAndDeletingTheAccountSignsOutAfterThePopup() {
        signIn()
        val activity = fromSettings { it.supportMenuEntry.performClick() }
        val root = activity.window.decorView
        waitUntil(what = "support") { composeNodes(root).any { it.showsText(activity.getString(R.string.contact_support)) } }
        assertFalse(composeNodes(root).any { it.showsText(activity.getString(R.string.report_a_bug_menu)) })
        // The popup is a Compose popup polling its place each frame: frames come as the clock moves (see orders' RenameTest).
        ShadowChoreographer.setPaused(true)
        tapText(root, activity.getString(R.string.delete_account))
        val popupWith = { text: String -> WindowManagerGlobal.getInstance().windowViews.firstOrNull { v -> composeNodes(v).any { it.showsText(text) } } }
        // The tap only asks for confirmation: nothing is sent until the popup's delete button is tapped.
        waitUntil(what = "the confirmation popup") { popupWith(activity.getString(R.string.are_you_sure)) != null }
        assertFalse(Backend.server.requests.any { it.startsWith("DELETE customers/account") })
        tapText(popupWith(activity.getString(R.string.are_you_sure))!!, activity.getString(R.string.delete))
        val title = activity.getString(R.string.give_us_time_popup_title)
        val popup = { popupWith(title) }
        waitUntil(what = "the give-us-time popup") { popup() != null }
        assertTrue(Backend.server.requests.any { it.startsWith("DELETE customers/account") })
        tapText(popup()!!, activity.getString(R.string.okay))
        waitUntil(what = "signed out, on the welcome screens") { activity.nav.inGraph(R.id.onboardingNavGraph) }
        assertNull(app.sessionManager.currentUser)
    }
}
