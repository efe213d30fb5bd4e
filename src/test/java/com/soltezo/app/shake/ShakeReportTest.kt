package com.soltezo.app.shake

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.core.services.logger.ShakeLogger
import com.soltezo.app.databinding.FragmentSettingsBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import com.syvinor.shake.internal.ServiceRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bundled bug-report SDK as the app uses it: started by its flag, opened from support, fed by the app's logger. */
@RunWith(RobolectricTestRunner::class)
class ShakeReportTest {
    private val app get() = ApplicationProvider.getApplicationContext<RouteApp>()

    @Test
    fun reportABugInSupportOpensTheSdksNewTicketScreenAndTheLoggerFeedsItsLog() {
        signIn()
        // The flag as a developer override sets it; the app's next start reads it and starts the SDK.
        runBlocking { app.featureFlagManager.featureFlagOverrideProvider.saveOverride(FeatureFlagType.ShakeIsEnabled, setOf("on", "{}")) }
        waitUntil(what = "the override") { app.featureFlagManager.get(FeatureFlagType.ShakeIsEnabled).isEnabled }
        app.onCreate()
        waitUntil(what = "the SDK to start") { app.bugReportTool.isEnabled() }

        val activity = launchMain("route://settings")
        waitUntil(what = "settings") { activity.nav.currentDestination?.id == R.id.settingsFragment }
        val settings = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        DataBindingUtil.getBinding<FragmentSettingsBinding>(settings.requireView())!!.supportMenuEntry.performClick()
        waitUntil(what = "support") { activity.nav.currentDestination?.id == R.id.supportFragment }
        val item = activity.getString(R.string.report_a_bug_menu)
        waitUntil(what = "the report item") { click(activity.window.decorView, item) }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.syvinor.shake.ui.ShakeActivity", intent.component?.className)

        @Suppress("UNCHECKED_CAST")
        val shake = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() as FragmentActivity
        assertEquals("ShakeNewTicketFragment", shake.supportFragmentManager.fragments.single().javaClass.simpleName)

        ShakeLogger().info("order list refreshed")
        assertTrue(ServiceRegistry.getLogTracker().logEvents.any { it.message == "order list refreshed" && it.level == "INFO" })
    }

    /** Clicks the Compose element showing [text] (its nearest clickable ancestor); false while there is none. */
    private fun click(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode, text)?.let { node ->
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
        } ?: false
        is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
        else node.children.firstNotNullOfOrNull { find(it, text) }
}
