package com.soltezo.app.shake

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.databinding.FragmentSettingsBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Turns the SDK on as its flag says: the app's next start reads the override and starts it. */
fun enableSdk() = ApplicationProvider.getApplicationContext<RouteApp>().run {
    runBlocking { featureFlagManager.featureFlagOverrideProvider.saveOverride(FeatureFlagType.ShakeIsEnabled, setOf("on", "{}")) }
    waitUntil(what = "the override") { featureFlagManager.get(FeatureFlagType.ShakeIsEnabled).isEnabled }
    onCreate()
    waitUntil(what = "the SDK to start") { bugReportTool.isEnabled() }
}

/** The SDK on, then RouteApp -> MainActivity. */
fun startWithSdk(link: String? = null) = enableSdk().let { launchMain(link) }

/** From settings -> support -> "report a bug": the SDK's activity the app starts (call signIn() first). */
fun openBugReport(activity: MainActivity = startWithSdk("route://settings")): FragmentActivity {
    waitUntil(what = "settings") { activity.nav.currentDestination?.id == R.id.settingsFragment }
    val settings = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    DataBindingUtil.getBinding<FragmentSettingsBinding>(settings.requireView())!!.supportMenuEntry.performClick()
    waitUntil(what = "support") { activity.nav.currentDestination?.id == R.id.supportFragment }
    waitUntil(what = "the report item") { clickCompose(activity.window.decorView, activity.getString(R.string.report_a_bug_menu)) }
    val intent = shadowOf(activity).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() as FragmentActivity
}

/** The SDK screen on top. */
val FragmentActivity.screen: Fragment? get() = supportFragmentManager.fragments.lastOrNull()

/** Clicks (again while needed: the SDK's buttons drop quick clicks) the view showing [text] until [screenName] is on top. */
fun FragmentActivity.tapUntil(text: String, screenName: String) = waitUntil(what = screenName) {
    screen?.javaClass?.simpleName == screenName || run { clickText(window.decorView, text); false }
}

/** Clicks the nearest clickable view around the TextView showing [text]; false while there is none. */
fun clickText(view: View, text: String): Boolean = when {
    view is TextView && view.text?.toString() == text -> {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        v?.performClick() == true
    }
    view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    else -> false
}

/** Clicks the Compose element showing [text] (its nearest clickable ancestor); false while there is none. */
fun clickCompose(view: View, text: String): Boolean = when (view) {
    is ViewRootForTest -> findNode(view.semanticsOwner.unmergedRootSemanticsNode, text)?.let { node ->
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
    } ?: false
    is ViewGroup -> (0 until view.childCount).any { clickCompose(view.getChildAt(it), text) }
    else -> false
}

private fun findNode(node: SemanticsNode, text: String): SemanticsNode? =
    if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
    else node.children.firstNotNullOfOrNull { findNode(it, text) }
