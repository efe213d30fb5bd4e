package com.soltezo.app.onboarding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.currentFragment
import com.soltezo.app.databinding.FragmentSignInBinding
import com.soltezo.app.databinding.FragmentSignupFormBinding
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.tapText
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Onboarding with no session: welcome, the email sign-up form and sign-in, through the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun emailSignInFromWelcomeReachesTheMapSignedIn() {
        val (activity, signIn) = openSignIn()
        signIn.emailEditText.setText("bo@example")
        signIn.passwordEditText.setText("secret-pw")
        waitUntil(what = "the check") { !signIn.emailSignInButton.isEnabled }
        signIn.emailEditText.setText("bo@example.com")
        signIn.passwordEditText.setText("short")
        waitUntil(what = "the check") { !signIn.emailSignInButton.isEnabled }
        signIn.passwordEditText.setText("secret-pw")
        waitUntil(what = "the sign-in button") { signIn.emailSignInButton.isEnabled }
        signIn.emailSignInButton.performClick()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        assertTrue(Backend.server.requests.any { it.startsWith("POST auth/email/login") && "bo@example.com" in it && "secret-pw" in it })
        assertTrue((activity.application as RouteApp).sessionManager.currentUser?.email == "bo@example.com")
    }

    @Test
    fun signInRefusedByTheServerShowsItsMessageAndStays() {
        Backend.server.statuses["auth/email/login"] = 401
        val activity = signInWithEmail(login = """{"err":"invalid_credentials","msg":"Wrong email or password"}""")
        waitUntil(what = "the error shown") { errorShown("Wrong email or password") }
        assertEquals(R.id.signInFragment, activity.nav.currentDestination?.id)
        assertNull((activity.application as RouteApp).sessionManager.currentUser)
    }

    companion object {
        const val TOKENS = """{"access_token":"a-2","refresh_token":"r-2","expires_in":3600,"issued_at":"2026-01-01T00:00:00Z"}"""

        fun toSignUpForm(): MainActivity {
            val activity = launchMain()
            waitUntil(what = "the welcome screen") { activity.nav.currentDestination?.id == R.id.welcomeCarouselFragment }
            tapText(activity.window.decorView, activity.getString(R.string.continue_with_email))
            waitUntil(what = "the sign-up form") { activity.nav.currentDestination?.id == R.id.signupFormFragment }
            return activity
        }

        fun toSignIn(): MainActivity {
            val activity = toSignUpForm()
            binding<FragmentSignupFormBinding>(activity).signInOption.performClick()
            waitUntil(what = "sign-in") { activity.nav.currentDestination?.id == R.id.signInFragment }
            return activity
        }

        /** Sign-in open, the backend knowing bo@example.com (linked to [linkedEmails]) and answering the login with [login]. */
        private fun openSignIn(linkedEmails: String = "[]", login: String = TOKENS): Pair<MainActivity, FragmentSignInBinding> {
            Backend.server.put("customers/info", """{"id":"u-2","email":"bo@example.com","firstName":"Bo","linkedEmails":$linkedEmails}""")
            Backend.server.answers["auth/email/login"] = login
            val activity = toSignIn()
            return activity to binding(activity)
        }

        /** Sign-in as bo@example.com (linked to [linkedEmails]) sent, the backend answering the login with [login]. */
        fun signInWithEmail(linkedEmails: String = "[]", login: String = TOKENS): MainActivity {
            val (activity, signIn) = openSignIn(linkedEmails, login)
            signIn.emailEditText.setText("bo@example.com")
            signIn.passwordEditText.setText("secret-pw")
            waitUntil(what = "the sign-in button") { signIn.emailSignInButton.isEnabled }
            signIn.emailSignInButton.performClick()
            return activity
        }

        fun <T : ViewDataBinding> binding(activity: MainActivity): T {
            return DataBindingUtil.getBinding<T>(activity.currentFragment!!.requireView())!!
        }

        /** Whether the app's error toast (a dialog at the top) has shown [text]. */
        fun errorShown(text: String) = ShadowDialog.getShownDialogs().any { text in visibleTexts(it.window!!.decorView) }
    }
}
