package com.soltezo.app.profile

import android.view.View
import android.widget.Spinner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.composeNodes
import com.soltezo.app.currentFragment
import com.soltezo.app.databinding.FragmentDeveloperBinding
import com.soltezo.app.databinding.FragmentMockDataSourceBinding
import com.soltezo.app.databinding.FragmentSettingsBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.settle
import com.soltezo.app.signIn
import com.soltezo.app.tapText
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.profile.dev.DeveloperFragment
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The developer menu (settings' easter egg for team accounts), its feature-flag overrides and mock data sources. */
@RunWith(RobolectricTestRunner::class)
class DeveloperMenuTest {
    private val app get() = ApplicationProvider.getApplicationContext<RouteApp>()
    private fun user(address: String) = """{"id":"u-1","email":"$address","firstName":"Ana","linkedEmails":[
        {"id":"e-1","emailAddress":"$address","connection_status":"CONNECTED","isVerified":true,"providerName":"GMAIL"}]}"""

    /** Settings, then long presses on the app version until the developer entry shows (or [seconds] pass). */
    private fun settingsAfterEasterEgg(address: String, seconds: Int = 20): Pair<MainActivity, FragmentSettingsBinding> {
        signIn(user(address))
        val activity = launchMain("route://settings")
        waitUntil(what = "settings") { activity.nav.currentDestination?.id == R.id.settingsFragment }
        val settings = binding<FragmentSettingsBinding>(activity)
        runCatching { waitUntil(seconds, "the developer entry") { settings.appVersion.performLongClick().let { settings.devMenuEntry.isVisible } } }
        return activity to settings
    }

    private fun openDeveloperMenu(): DeveloperFragment {
        val (activity, settings) = settingsAfterEasterEgg("ana@devteam.example")
        settings.devMenuEntry.performClick()
        waitUntil(what = "the developer menu") { activity.nav.currentDestination?.id == R.id.developerFragment }
        return activity.currentFragment as DeveloperFragment
    }

    /** The developer menu's [entry], waiting for its [destination]. */
    private fun openFromDeveloperMenu(entry: (FragmentDeveloperBinding) -> View, destination: Int): MainActivity {
        val dev = openDeveloperMenu()
        entry(dev.binding).performClick()
        val activity = dev.requireActivity() as MainActivity
        waitUntil(what = "the developer menu's entry") { activity.nav.currentDestination?.id == destination }
        return activity
    }

    @Test
    fun theEasterEggOpensTheDeveloperMenuWhichResetsTheOnboardingStatus() {
        val dev = openDeveloperMenu()
        dev.binding.resetOnboardingStatus.performClick()
        waitUntil(what = "the reset toast") { ShadowToast.getTextOfLatestToast() == dev.getString(R.string.onboarding_status_reset) }
        assertTrue(Backend.server.requests.any { it.startsWith("POST discover/onboarding ") && "\"default\"" in it })
    }

    @Test
    fun theEasterEggIsRefusedWithoutATeamAddress() {
        val (_, settings) = settingsAfterEasterEgg("ana@example.com", seconds = 3)
        settle(500)
        assertFalse(settings.devMenuEntry.isVisible)
    }

    @Test
    fun aFeatureFlagTurnedOnIsSavedAsALocalOverride() {
        val activity = openFromDeveloperMenu({ it.featureFlagsEntry }, R.id.featureFlagsFragment)
        val root = activity.window.decorView
        val names = FeatureFlagType.values().map { it.name }.toSet()
        var name: String? = null
        waitUntil(60, "a flag row") { name = composeNodes(root).firstNotNullOfOrNull { n -> n.text?.takeIf { it in names } }; name != null }
        tapText(root, name!!)
        waitUntil(what = "the override dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "On")
        val type = FeatureFlagType.valueOf(name!!)
        waitUntil(what = "the override stored") { app.featureFlagManager.localOverride[type] == setOf("on", "{}") }
        val overridden = activity.getString(R.string.feature_flags_local_override).uppercase()
        waitUntil(what = "the row shown as overridden") { composeNodes(root).any { it.text == overridden } }
        assertFalse(app.featureFlagManager.get(type).isDisabled)
    }

    @Test
    fun mockDataSourcesSwitchTheArmorPiercerSourceOnAndSetItsScenario() {
        val activity = openFromDeveloperMenu({ it.mockDataSourceEntry }, R.id.mockDataSourceFragment)
        val mock = binding<FragmentMockDataSourceBinding>(activity)
        waitUntil(what = "the armor piercer source") { "armor-piercer" in visibleTexts(mock.armorPiercerMockOptions) }
        mock.armorPiercerMockDataSourceSwitch.performClick()
        val entry = mock.viewModel!!.armorPiercerEntries.value!!.single()
        val scenario = entry.getOptions().last()
        mock.armorPiercerMockOptions.getChildAt(0).findViewById<Spinner>(R.id.options)!!.setSelection(entry.getOptions().size - 1)
        waitUntil(what = "the chosen scenario") { entry.source.activeScenario.id == scenario }
        assertTrue(mock.viewModel!!.armorPiercerDevOptions.enableArmorPiercerMockedDataSources)
    }

    private val androidx.compose.ui.semantics.SemanticsNode.text get() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
}
