package com.soltezo.app.onboarding

import android.Manifest
import android.app.NotificationManager
import android.widget.TextView
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentSignInBinding
import com.soltezo.app.databinding.FragmentSignupFormBinding
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.onboarding.SignInTest.Companion.click
import com.soltezo.app.onboarding.SignInTest.Companion.toSignUpForm
import com.soltezo.app.prepareDevice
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
    private fun toSignIn(): MainActivity {
        val activity = toSignUpForm()
        binding<FragmentSignupFormBinding>(activity).signInOption.performClick()
        waitUntil(what = "sign-in") { activity.nav.currentDestination?.id == R.id.signInFragment }
        return activity
    }

    private fun signInWithEmail(linkedEmails: String = "[]"): MainActivity {
        Backend.server.put("customers/info", """{"id":"u-2","email":"bo@example.com","firstName":"Bo","linkedEmails":$linkedEmails}""")
        Backend.server.answers["auth/email/login"] =
            """{"access_token":"a-2","refresh_token":"r-2","expires_in":3600,"issued_at":"2026-01-01T00:00:00Z"}"""
        val activity = toSignIn()
        val signIn = binding<FragmentSignInBinding>(activity)
        signIn.emailEditText.setText("bo@example.com")
        signIn.passwordEditText.setText("secret-pw")
        waitUntil(what = "the sign-in button") { signIn.emailSignInButton.isEnabled }
        signIn.emailSignInButton.performClick()
        return activity
    }

    @Test
    fun forgotPasswordSendsTheAddressAndCloses() {
        val activity = toSignIn()
        binding<FragmentSignInBinding>(activity).forgotPasswordTv.performClick()
        waitUntil(what = "the dialog") { activity.nav.currentDestination?.id == R.id.forgotPasswordDialog }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordDialog>().single().requireView()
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
        click(activity.window.decorView, activity.getString(R.string.allow))
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
    }

    @Test
    fun amazonEducationAfterSignInWithAConnectedEmailOpensAmazonSignIn() {
        val activity = signInWithEmail(
            """[{"id":"e-1","emailAddress":"bo@gmail.com","connection_status":"CONNECTED","isVerified":true,"providerName":"GMAIL"}]""")
        waitUntil(what = "Amazon education") { activity.nav.currentDestination?.id == R.id.amazonOnboardingFragment }
        click(activity.window.decorView, activity.getString(R.string.sync_amazon))
        waitUntil(what = "Amazon sign-in") { activity.nav.currentDestination?.id == R.id.armorPiercerFragment }
        assertEquals("bo@example.com", activity.nav.currentBackStackEntry!!.arguments!!.getString("email"))
    }
}
