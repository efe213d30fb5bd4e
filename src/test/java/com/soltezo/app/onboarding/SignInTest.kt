package com.soltezo.app.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.databinding.FragmentSignInBinding
import com.soltezo.app.databinding.FragmentSignupFormBinding
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Onboarding with no session: welcome, the email sign-up form and sign-in, through the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun emailSignInFromWelcomeReachesTheMapSignedIn() {
        Backend.server.put("customers/info", """{"id":"u-2","email":"bo@example.com","firstName":"Bo","linkedEmails":[]}""")
        Backend.server.answers["auth/email/login"] =
            """{"access_token":"a-2","refresh_token":"r-2","expires_in":3600,"issued_at":"2026-01-01T00:00:00Z"}"""
        val activity = toSignUpForm()
        binding<FragmentSignupFormBinding>(activity).signInOption.performClick()
        waitUntil(what = "sign-in") { activity.nav.currentDestination?.id == R.id.signInFragment }
        val signIn = binding<FragmentSignInBinding>(activity)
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

    companion object {
        fun toSignUpForm(): MainActivity {
            val activity = launchMain()
            waitUntil(what = "the welcome screen") { activity.nav.currentDestination?.id == R.id.welcomeCarouselFragment }
            click(activity.window.decorView, activity.getString(R.string.continue_with_email))
            waitUntil(what = "the sign-up form") { activity.nav.currentDestination?.id == R.id.signupFormFragment }
            return activity
        }

        /** Clicks the View or Compose node showing [text] (a Compose text clicks its nearest clickable ancestor). */
        fun click(root: View, text: String) {
            fun node(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) n else n.children.firstNotNullOfOrNull { node(it) }
            fun find(v: View): Any? = when {
                !v.isShown -> null
                v is TextView && v.text.toString() == text -> v
                v is ViewRootForTest -> node(v.semanticsOwner.unmergedRootSemanticsNode)
                else -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            }
            when (val hit = checkNotNull(find(root)) { "no '$text' in ${visibleTexts(root)}" }) {
                is View -> hit.performClick()
                else -> generateSequence(hit as SemanticsNode) { it.parent }.first { SemanticsActions.OnClick in it.config }
                    .config[SemanticsActions.OnClick].action!!.invoke()
            }
        }

        fun <T : ViewDataBinding> binding(activity: MainActivity): T {
            val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            return DataBindingUtil.getBinding<T>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        }
    }
}
