package com.soltezo.app.onboarding

import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.emailConnection.providerLanding.ProviderLandingFragmentArgs
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.databinding.FragmentProviderPickerBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.onboarding.SignInTest.Companion.click
import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        click(activity.window.decorView, activity.getString(R.string.learn_more))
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
        click(activity.window.decorView, activity.getString(R.string.choose_different_provider))
        waitUntil(what = "the provider picker") { activity.nav.currentDestination?.id == R.id.providerPickerFragment }
        val picker = binding<FragmentProviderPickerBinding>(activity)
        waitUntil(what = "the providers") { runCatching { picker.viewModel!!.providerMap }.isSuccess }
        picker.yahooProviderOption.performClick()
        waitUntil(what = "the picked provider's landing") { activity.nav.currentDestination?.id == R.id.providerLandingFragment }
        assertEquals(EmailProvider.YAHOO, landingProvider(activity))
    }
}
