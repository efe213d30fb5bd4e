package com.soltezo.app.profile

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentSettingsBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.signIn
import com.soltezo.app.tapText
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notifications hub, opened from settings of a signed-in user (its own class: its own JVM, apart from support's popup). */
@RunWith(RobolectricTestRunner::class)
class NotificationsHubTest {
    @Test
    fun theNotificationsHubListsTheUsersOptionsAndSendsTheOneTurnedOff() {
        signIn()
        Backend.server.put("users/u-1/notification-preferences", """{
            "push":[{"type":"delivery","label":"Delivery updates","description":"When a package moves","status":"ACTIVE","info":null}],
            "email":[{"type":"digest","label":"Weekly digest","description":"Once a week","status":"INACTIVE","info":null}]}""")
        val activity = launchMain("route://settings")
        waitUntil(what = "settings") { activity.nav.currentDestination?.id == R.id.settingsFragment }
        binding<FragmentSettingsBinding>(activity).notificationsMenuEntry.performClick()
        val root = activity.window.decorView
        waitUntil(what = "the push option and the email section") {
            visibleTexts(root).containsAll(listOf("Delivery updates", activity.getString(R.string.email_notifications_header)))
        }
        tapText(root, "Delivery updates")
        waitUntil(what = "the change sent") {
            Backend.server.requests.any { it.startsWith("PUT users/u-1/notification-preferences ") && "\"push\":true" in it && "\"enabled\":false" in it }
        }
    }

    @Test
    fun theToolbarUpArrowLeadsBackToSettings() {
        signIn()
        Backend.server.put("users/u-1/notification-preferences", """{
            "push":[{"type":"delivery","label":"Delivery updates","description":"When a package moves","status":"ACTIVE","info":null}],"email":[]}""")
        val activity = launchMain("route://settings")
        waitUntil(what = "settings") { activity.nav.currentDestination?.id == R.id.settingsFragment }
        binding<FragmentSettingsBinding>(activity).notificationsMenuEntry.performClick()
        waitUntil(what = "the push option") { visibleTexts(activity.window.decorView).contains("Delivery updates") }
        activity.findViewById<Toolbar>(R.id.toolbar)!!.children.filterIsInstance<ImageButton>().first().performClick()
        waitUntil(what = "settings again") { activity.nav.currentDestination?.id == R.id.settingsFragment }
    }
}
