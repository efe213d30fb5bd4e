package com.soltezo.app.profile

import android.content.pm.PackageManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.composeNodes
import com.soltezo.app.databinding.FragmentEditLocationBinding
import com.soltezo.app.databinding.FragmentSettingsBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Automation (from settings), location settings (route://location) and edit home location of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<RouteApp>()

    @Test
    fun automationTurnsOnAutomaticCleanup() {
        signIn()
        // The automation entry shows unless the order grouping experiment is off (its flag as a developer override sets it).
        runBlocking { app.featureFlagManager.featureFlagOverrideProvider.saveOverride(FeatureFlagType.ExperimentOrderGroupingTracker, setOf("on", "{}")) }
        waitUntil(what = "the override") { !app.featureFlagManager.get(FeatureFlagType.ExperimentOrderGroupingTracker).isDisabled }
        val activity = launchMain("route://settings")
        waitUntil(what = "settings") { activity.nav.currentDestination?.id == R.id.settingsFragment }
        binding<FragmentSettingsBinding>(activity).automationMenuEntry.performClick()
        val root = activity.window.decorView
        waitUntil(what = "the cleanup switch off") { switch(root)?.state == ToggleableState.Off }
        switch(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The switch follows the stored setting only.
        waitUntil(what = "cleanup stored as on") { switch(root)?.state == ToggleableState.On }
    }

    @Test
    fun locationSettingsWithoutPermissionOrCityOfferBothAndAddCityLooksUpAndSendsTheChosenCity() {
        signIn()
        // The geocoding answer for "Aus" where the Mapbox library asks for it (its base URL is the api_base_url setting).
        Backend.server.put("geocoding/v5/mapbox.places/Aus.json", """{"type":"FeatureCollection","query":["aus"],"attribution":"",
            "features":[{"type":"Feature","id":"place.1","text":"Austin","place_name":"Austin, Texas, United States",
            "context":[{"id":"region.1","text":"Texas"},{"id":"country.1","short_code":"us","text":"United States"}]}]}""")
        val activity = launchMain("route://location")
        val root = activity.window.decorView
        val addCity = activity.getString(R.string.add_city)
        waitUntil(what = "the status and places cards") {
            composeNodes(root).mapNotNull { it.text }.containsAll(listOf(activity.getString(R.string.update_location), addCity))
        }
        generateSequence(composeNodes(root).first { it.text == addCity }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil(what = "edit location") { activity.nav.currentDestination?.id == R.id.editLocationFragment }
        val edit = binding<FragmentEditLocationBinding>(activity)
        edit.etEnterCity.setText("Aus")
        waitUntil(what = "the suggestion") { visibleTexts(edit.rvCities).contains("Austin") }
        edit.rvCities.getChildAt(0).performClick()
        waitUntil(what = "back at location settings") { activity.nav.currentDestination?.id == R.id.locationSettingsFragment }
        val sent = Backend.server.requests.last { it.startsWith("POST discover/recommend/onboarding/location ") }
        assertEquals("""{"city":"Austin","state":"Texas","country":"US"}""", JSONObject(sent.substringAfter("location ")).getJSONObject("location").toString())
    }

    @Test
    fun aDeniedLocationPermissionShowsSharingDisabledWithTheSettingsLink() {
        signIn()
        val activity = launchMain("route://location")
        val root = activity.window.decorView
        val update = activity.getString(R.string.update_location)
        waitUntil(what = "the update card") { composeNodes(root).any { it.text == update } }
        generateSequence(composeNodes(root).first { it.text == update }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil(what = "the permission request") { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil(what = "sharing disabled") {
            composeNodes(root).mapNotNull { it.text }.containsAll(listOf(activity.getString(R.string.location_sharing_disabled), activity.getString(R.string.settings)))
        }
    }

    private val SemanticsNode.text get() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
    private val SemanticsNode.state get() = config.getOrNull(SemanticsProperties.ToggleableState)
    private fun switch(v: View) = composeNodes(v).firstOrNull { it.state != null }
}
