package com.soltezo.app.onboarding

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentSignInBinding
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.navHost
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.onboarding.SignInTest.Companion.errorShown
import com.soltezo.app.onboarding.SignInTest.Companion.signInWithEmail
import com.soltezo.app.onboarding.SignInTest.Companion.toSignIn
import com.soltezo.app.prepareDevice
import com.soltezo.app.tapText
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.dialog.ForgotPasswordDialog
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding steps with no session: forgot password, the welcome link, notification permission and Amazon education. */
@RunWith(RobolectricTestRunner::class)
class OnboardingStepsTest {
    @Test
    fun forgotPasswordSendsTheAddressAndCloses() {
        val (activity, dialog) = openForgotPassword()
        val email = dialog.findViewById<TextView>(R.id.emailEditText)!!
        val send = dialog.findViewById<TextView>(R.id.sendButton)!!
        email.text = "bo@example"
        assertFalse(send.isEnabled)
        email.text = "bo@example.com"
        send.performClick()
        waitUntil(what = "sign-in again") { activity.nav.currentDestination?.id == R.id.signInFragment }
        assertEquals(listOf("POST mobile/customers/forgot-password {\"email\":\"bo@example.com\"}"),
            Backend.server.requests.filter { "forgot-password" in it })
    }

    @Test
    fun forgotPasswordRefusedShowsTheServersMessageAndKeepsTheDialog() {
        Backend.server.statuses["mobile/customers/forgot-password"] = 404
        Backend.server.answers["mobile/customers/forgot-password"] = """{"err":"not_found","msg":"No account with that address"}"""
        val (activity, dialog) = openForgotPassword()
        dialog.findViewById<TextView>(R.id.emailEditText)!!.text = "bo@example.com"
        dialog.findViewById<View>(R.id.sendButton)!!.performClick()
        waitUntil(what = "the error shown") { errorShown("No account with that address") }
        waitUntil(what = "the loader hidden") { dialog.findViewById<View>(R.id.loadingIndicator)!!.visibility == View.INVISIBLE }
        assertEquals(R.id.forgotPasswordDialog, activity.nav.currentDestination?.id)
        assertEquals("bo@example.com", dialog.findViewById<TextView>(R.id.emailEditText)!!.text.toString())
    }

    /** Sign-in's forgot-password dialog, open, and its view. */
    private fun openForgotPassword(): Pair<MainActivity, View> {
        val activity = toSignIn()
        binding<FragmentSignInBinding>(activity).forgotPasswordTv.performClick()
        waitUntil(what = "the dialog") { activity.nav.currentDestination?.id == R.id.forgotPasswordDialog }
        return activity to activity.navHost.childFragmentManager.fragments.filterIsInstance<ForgotPasswordDialog>().single().requireView()
    }

    @Test
    fun welcomeLinkOpensTheWelcomeWithItsOrderAndLooksItUp() {
        val activity = launchMain("route://welcome?orderId=o-1&merchantName=Acme&emailKey=k-1")
        waitUntil(what = "the welcome screen") { activity.nav.currentDestination?.id == R.id.welcomeCarouselFragment }
        val args = activity.nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("k-1", "o-1"), listOf(args.getString("emailKey"), args.getString("orderId")))
        waitUntil(what = "the order lookup") { Backend.server.requests.any { it.startsWith("GET new-track/order/o-1") } }
    }

    @Test
    fun notificationPermissionAskedAfterSignInThenTheMap() {
        val app = prepareDevice()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = signInWithEmail()
        waitUntil(what = "the permission screen") { activity.nav.currentDestination?.id == R.id.notificationPermissionFragment }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tapText(activity.window.decorView, activity.getString(R.string.allow))
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
    }

    @Test
    fun amazonEducationAfterSignInWithAConnectedEmailOpensAmazonSignIn() {
        val activity = signInWithEmail(
            """[{"id":"e-1","emailAddress":"bo@gmail.com","connection_status":"CONNECTED","isVerified":true,"providerName":"GMAIL"}]""")
        waitUntil(what = "Amazon education") { activity.nav.currentDestination?.id == R.id.amazonOnboardingFragment }
        tapText(activity.window.decorView, activity.getString(R.string.sync_amazon))
        waitUntil(what = "Amazon sign-in") { activity.nav.currentDestination?.id == R.id.armorPiercerFragment }
        assertEquals("bo@example.com", activity.nav.currentBackStackEntry!!.arguments!!.getString("email"))
    }
}
