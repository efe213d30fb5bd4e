package com.soltezo.app.onboarding

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.tapText
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.emailConnection.WorkingOnMoreBottomSheetDialog
import com.soltezo.app.ui.emailConnection.providerLanding.ProviderLandingFragmentArgs
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.databinding.FragmentEmailConnectionAnimationBinding
import com.soltezo.app.databinding.FragmentProviderPickerBinding
import com.soltezo.app.databinding.FragmentProviderWalkthroughBinding
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.navHost
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.onboarding.SignInTest.Companion.errorShown
import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Data privacy and email connection, reached by their route:// links when signed in. */
@RunWith(RobolectricTestRunner::class)
class EmailScreensTest {
    @Test
    fun dataPrivacyExplainsAndLearnMoreOpensThePolicyPage() {
        signIn()
        val activity = launchMain("route://dataPrivacy")
        waitUntil(what = "data privacy") {
            visibleTexts(activity.window.decorView).containsAll(listOf(activity.getString(R.string.your_data_is_protected), activity.getString(R.string.privacy_description)))
        }
        tapText(activity.window.decorView, activity.getString(R.string.learn_more))
        waitUntil(what = "the policy page") { activity.nav.currentDestination?.id == R.id.webFragment }
    }

    private fun landingProvider(activity: MainActivity) =
        ProviderLandingFragmentArgs.fromBundle(activity.nav.currentBackStackEntry!!.arguments!!).providerConnectionInfo.provider

    @Test
    fun emailConnectionLandsOnTheProviderAndOffersThePicker() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<RouteApp>()
        // The developer menu's "show provider picker" switch, as DeveloperFragment sets it.
        val component = (app as GeneratedComponentManager<*>).generatedComponent()
        @Suppress("UNCHECKED_CAST")
        val devOptions = component.javaClass.getDeclaredField("devOptionsProvider").apply { isAccessible = true }.get(component) as Provider<DevOptions>
        devOptions.get().showProviderPicker = true
        Backend.server.put("email-connections/providers", """{"email_address_domain":"gmail.com","provider_name":"GMAIL"}""")
        Backend.server.put("app-support/emailproviders.json", """{"providers":[{"provider":"yahoo","startURL":"","steps":[]}]}""")
        val activity = launchMain("route://emailConnection/?successSource=Settings&email=bo%40gmail.com&connectionSource=SETTINGS")
        waitUntil(what = "the provider landing") { activity.nav.currentDestination?.id == R.id.providerLandingFragment }
        waitUntil(what = "the address") { "bo@gmail.com" in visibleTexts(activity.window.decorView) }
        assertEquals(EmailProvider.GMAIL, landingProvider(activity))
        tapText(activity.window.decorView, activity.getString(R.string.choose_different_provider))
        waitUntil(what = "the provider picker") { activity.nav.currentDestination?.id == R.id.providerPickerFragment }
        val picker = binding<FragmentProviderPickerBinding>(activity)
        waitUntil(what = "the providers") { runCatching { picker.viewModel!!.providerMap }.isSuccess }
        picker.yahooProviderOption.performClick()
        waitUntil(what = "the picked provider's landing") { activity.nav.currentDestination?.id == R.id.providerLandingFragment }
        assertEquals(EmailProvider.YAHOO, landingProvider(activity))
    }

    @Test
    fun walkthroughShowsEachStepThenLetsConnect() {
        signIn()
        Backend.server.put("email-connections/providers", """{"email_address_domain":"gmail.com","provider_name":"GMAIL"}""")
        Backend.server.put("app-support/emailproviders.json", """{"providers":[{"provider":"gmail","startURL":"about:blank#start","steps":[
            {"directions":"Open settings","clickableDirections":"","buttonText":"Done","urlNavigationTrigger":""},
            {"directions":"Turn on IMAP","clickableDirections":"","buttonText":"","urlNavigationTrigger":"imap-on"}]}]}""")
        val activity = launchMain("route://emailConnection/?successSource=Settings&email=bo%40gmail.com&connectionSource=VARIABLE_ONBOARDING")
        waitUntil(what = "the walkthrough") { activity.nav.currentDestination?.id == R.id.providerWalkthroughFragment }
        val walkthrough = binding<FragmentProviderWalkthroughBinding>(activity)
        waitUntil(what = "the first step") { visibleTexts(walkthrough.root).containsAll(listOf("Open settings", "Done")) }
        val web = shadowOf(walkthrough.providerWalkthroughWebView)
        assertEquals("about:blank#start", web.lastLoadedUrl)
        walkthrough.providerWalkthroughContinueButton.performClick()
        waitUntil(what = "the second step") { "Turn on IMAP" in visibleTexts(walkthrough.root) && !walkthrough.providerWalkthroughContinueButton.isShown }
        web.webViewClient.onPageFinished(walkthrough.providerWalkthroughWebView, "about:blank#imap-on")
        waitUntil(what = "let's connect") { activity.nav.currentDestination?.id == R.id.letsConnectFragment }
    }

    @Test
    fun unsupportedProviderShowsWorkingOnMoreAndThanksLeavesTheFlow() {
        signIn()
        Backend.server.put("email-connections/providers", """{"email_address_domain":"icloud.com","provider_name":"ICLOUD"}""")
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        // From within the app, as its deep link manager navigates (a link from outside leaves nothing below the flow).
        activity.nav.navigate(Uri.parse("route://emailConnection/?successSource=Settings&email=bo%40icloud.com&connectionSource=SETTINGS"))
        waitUntil(what = "the sheet") { activity.nav.currentDestination?.id == R.id.workingOnMoreBottomSheetDialog }
        val sheet = activity.navHost.childFragmentManager.fragments.filterIsInstance<WorkingOnMoreBottomSheetDialog>().single().requireView()
        waitUntil(what = "its texts") {
            visibleTexts(sheet).containsAll(listOf(activity.getString(R.string.working_on_more_title), activity.getString(R.string.working_on_more_description)))
        }
        tapText(sheet, activity.getString(R.string.thanks))
        waitUntil(what = "the map again") { activity.nav.inGraph(R.id.mapNavGraph) }
    }

    @Test
    fun addEmailLinksTheAddressAndAsksForItsCode() {
        signIn()
        val activity = launchMain("route://connectedEmails/addEmail")
        waitUntil(what = "the add-email screen") { activity.nav.currentDestination?.id == R.id.connectEmailFragment }
        val address = activity.findViewById<EditText>(R.id.emailAddressEditText)!!
        val next = activity.findViewById<View>(R.id.connectEmailNextButton)!!
        address.setText("cy@example")
        assertFalse(next.isEnabled)
        address.setText(" cy@example.com ")
        assertTrue(next.isEnabled)
        next.performClick()
        waitUntil(what = "the code screen") { activity.nav.currentDestination?.id == R.id.verifyEmailFragment }
        assertTrue(Backend.server.requests.contains("POST mobile/customers/email {\"email\":\"cy@example.com\"}"))
    }

    @Test
    fun addEmailRefusedByTheServerShowsItsMessageAndStays() {
        signIn()
        Backend.server.statuses["mobile/customers/email"] = 409
        Backend.server.answers["mobile/customers/email"] = """{"err":"email_in_use","msg":"That address is already linked"}"""
        val activity = launchMain("route://connectedEmails/addEmail")
        waitUntil(what = "the add-email screen") { activity.nav.currentDestination?.id == R.id.connectEmailFragment }
        activity.findViewById<EditText>(R.id.emailAddressEditText)!!.setText("cy@example.com")
        val next = activity.findViewById<View>(R.id.connectEmailNextButton)!!
        next.performClick()
        waitUntil(what = "the error shown") { errorShown("That address is already linked") }
        assertEquals(R.id.connectEmailFragment, activity.nav.currentDestination?.id)
        assertTrue(next.isEnabled)
    }

    private fun openVerifyLink(): MainActivity {
        signIn("""{"id":"u-1","email":"ana@example.com","firstName":"Ana","linkedEmails":[
            {"id":"e-1","emailAddress":"ana@work.example","connection_status":"NOT_ENABLED","isVerified":false,"providerName":"IMAP"}]}""")
        return launchMain("route://verifyEmail/nylas?code=123456&eid=e-1&connectionSource=SETTINGS")
    }

    @Test
    fun verifyLinkSendsItsCodeForTheLinkedAddress() {
        val activity = openVerifyLink()
        waitUntil(what = "the code sent") {
            "POST mobile/customers/email/verify {\"verification_code\":\"123456\",\"email\":\"ana@work.example\"}" in Backend.server.requests
        }
        waitUntil(what = "the address verified") { (activity.application as RouteApp).sessionManager.currentUser!!.linkedEmails.single().isVerified }
    }

    @Test
    fun connectionAnimationShowsTheAddressThenNextLeavesIt() {
        signIn()
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        activity.nav.navigate(R.id.action_to_connectionSuccessfulNavGraph, bundleOf("email" to "ana@gmail.com", "fromOnboarding" to false))
        waitUntil(what = "both animations played") {
            visibleTexts(activity.window.decorView).containsAll(listOf("ana@gmail.com", activity.getString(R.string.email_connection_success_animation_text)))
        }
        val next = binding<FragmentEmailConnectionAnimationBinding>(activity).nextButton
        waitUntil(what = "the next button") { next.isShown }
        next.performClick()
        waitUntil(what = "the map again") { activity.nav.inGraph(R.id.mapNavGraph) }
    }

    @Test
    fun verifyLinkWithAWrongCodeIsRefused() {
        Backend.server.statuses["mobile/customers/email/verify"] = 400
        Backend.server.answers["mobile/customers/email/verify"] = """{"err":"invalid_code","msg":"That code is not right"}"""
        val activity = openVerifyLink()
        waitUntil(what = "the error shown") { errorShown("That code is not right") }
        val code = activity.findViewById<EditText>(R.id.verifyCode6EditText)!!
        waitUntil(what = "the code cleared") { code.text.isEmpty() && code.isEnabled }
        assertEquals(R.id.verifyEmailFragment, activity.nav.currentDestination?.id)
        assertFalse((activity.application as RouteApp).sessionManager.currentUser!!.linkedEmails.single().isVerified)
    }
}
