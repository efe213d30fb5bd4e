package com.soltezo.app.map

import android.hardware.biometrics.BiometricManager
import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.composeNodes
import com.soltezo.app.core.repositories.db.inject.SettingsModule
import com.soltezo.app.inGraph
import com.soltezo.app.nav
import com.soltezo.app.orders.MERCHANT
import com.soltezo.app.orders.ORDER
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.showsText
import com.soltezo.app.tapText
import com.soltezo.app.tracker.model.enums.ShippingFilter
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.map.mapv2.MapV2ActionCardType
import com.soltezo.app.ui.mapv2.MapV2Fragment
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.waitUntil
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowChoreographer

/** The map tab's actions: its cards, its reconnect popup and its protect prompt, each opening its screen. */
@RunWith(RobolectricTestRunner::class)
class MapActionsTest {
    /** Frames paused by a test stay so for the next test in this JVM unless let go. */
    @After
    fun releaseFrames() = ShadowChoreographer.setPaused(false)

    private fun user(extra: String) = """{"id":"u-1","email":"ana@example.com","firstName":"Ana",$extra}"""
    private fun MainActivity.argument(name: String) = nav.currentBackStackEntry!!.arguments!!.getString(name)
    private fun actionCard(type: MapV2ActionCardType) = { card: MapContent.Card -> (card as? MapContent.Card.OnboardingAction)?.cardType == type }

    @Test
    fun shipmentCardOpensItsOrderSummary() {
        val (activity, map) = openMap()
        map.tapCard { it is MapContent.Card.Shipment }
        waitUntil(what = "the order summary") { activity.nav.inGraph(R.id.orderSummaryNavGraph) }
        assertEquals("o-1", activity.argument("orderId"))
    }

    @Test
    fun smartTrackingCardOpensVariableOnboardingOnIt() {
        val (activity, map) = openMap()
        map.tapCard(actionCard(MapV2ActionCardType.SMART_TRACKING))
        waitUntil(what = "variable onboarding") { activity.nav.currentDestination?.id == R.id.variableOnboardingV3Fragment }
        assertEquals("SMART_TRACKING", activity.argument("cardType"))
    }

    @Test
    fun amazonReconnectCardOpensArmorPiercerWhenBiometricSignInIsStored() {
        val app = ApplicationProvider.getApplicationContext<RouteApp>()
        app.getSharedPreferences("biometric_prefs", 0).edit().putString("ciphertext_wrapper", """{"ciphertext":[1],"initializationVector":[2]}""").commit()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).run {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val (activity, map) = openMap(user = user(""""linkedEmails":[],"hasSignedIntoAmazonBefore":true"""))
        map.tapCard(actionCard(MapV2ActionCardType.AMAZON_SYNC_DISCONNECTED))
        waitUntil(what = "armor piercer") { activity.nav.inGraph(R.id.armorPiercerNavGraph) }
    }

    @Test
    fun reconnectPopupOfADisconnectedEmailOpensEmailConnection() {
        Backend.server.put("email-connections/providers", """{"email_address_domain":"mail.example","provider_name":"YAHOO"}""")
        val (activity, map) = openMap(user = user(""""linkedEmails":[{"id":"e-2","emailAddress":"ana@mail.example",
            "connection_status":"DISCONNECTED","isVerified":true,"providerName":"YAHOO"}]"""))
        val popup = map.binding.reconnectInclude
        waitUntil(what = "the reconnect popup") { popup.disconnectedCardView.isShown && popup.reconnectTv.text.isNotEmpty() }
        popup.reconnectTv.performClick()
        waitUntil(60, "email connection") { activity.nav.inGraph(R.id.emailConnectionNavGraph) }
        assertEquals("ana@mail.example", activity.argument("email"))
    }

    @Test
    fun settingsOfTheOldSettingsDatabaseWithEmptyListsCarryOverEmpty() {
        // An earlier version's settings row: its columns' defaults (the filter list '[]') and no dismissed e-mail ('').
        SettingsModule().provideSettingsDb(ApplicationProvider.getApplicationContext()).run {
            openHelper.writableDatabase.execSQL("INSERT INTO settings_table (id, dismissedReconnectEmails) VALUES ('settings', '')")
            close()
        }
        val settings = openMap().second.mapV2ViewModel.settingsRepository
        assertEquals(emptyList<String>(), runBlocking { settings.getDismissedEmails() })
        assertEquals(emptyList<ShippingFilter>(), runBlocking { settings.shippingFilters.first() })
    }

    @Test
    fun protectPromptForAnOrderInItsWindowOpensProtect() {
        val order = ORDER.replace("2026-12-10T10:00:00Z", Instant.now().minusSeconds(3600).toString())
            .replace("\"permissions\"", "\"eligibleForAppProtect\":true,\"permissions\"")
        // The prompt's popup asks for a frame each frame: frames come as the clock moves, as on a device (see orders' RenameTest).
        ShadowChoreographer.setPaused(true)
        val (activity, first) = openMap("""{"orders":[$order],"merchants":{"m-1":$MERCHANT}}""")
        // The prompt is for a returning user: not on the app's first launch, so on the next visit to the map.
        runBlocking { first.mapV2ViewModel.settingsRepository.userDataStore.updateValue(UserSettingsKey.IsFirstLaunch, false) }
        val tabs = activity.binding.mainBottomNavigationView
        tabs.selectedItemId = R.id.discoverNavGraph
        waitUntil(what = "the discover tab") { activity.nav.inGraph(R.id.discoverNavGraph) }
        tabs.selectedItemId = R.id.mapNavGraph
        val prompt = activity.getString(R.string.protect_order_for_amount)
        // The prompt is a Compose popup, a window of its own.
        val popup = { WindowManagerGlobal.getInstance().windowViews.firstOrNull { v -> composeNodes(v).any { it.showsText(prompt) } } }
        waitUntil(60, "the protect prompt") { popup() != null }
        // Tapped again while the prompt still shows (a tap may land before its button is laid out).
        waitUntil(60, "protect") { popup()?.let { tapText(it, prompt) }; activity.nav.inGraph(R.id.protectNavGraph) }
        assertEquals("o-1", activity.argument("orderId"))
    }
}
