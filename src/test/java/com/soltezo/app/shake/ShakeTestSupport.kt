package com.soltezo.app.shake

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.databinding.FragmentSettingsBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.showsText
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.soltezo.app.withDescendants
import com.syvinor.shake.R as SR
import com.syvinor.shake.internal.ServiceRegistry
import com.syvinor.shake.internal.UseCase
import com.syvinor.shake.internal.data.api.models.ApiChatMessage
import com.syvinor.shake.internal.data.api.models.ApiTicket
import com.syvinor.shake.internal.domain.models.User
import com.syvinor.shake.internal.utils.DateUtils2
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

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
    binding<FragmentSettingsBinding>(activity).supportMenuEntry.performClick()
    waitUntil(what = "support") { activity.nav.currentDestination?.id == R.id.supportFragment }
    return reportABug(activity)
}

/** Support's "report a bug" pressed: the SDK's activity it starts. */
fun reportABug(activity: MainActivity): FragmentActivity {
    waitUntil(what = "the report item") { clickCompose(activity.window.decorView, activity.getString(R.string.report_a_bug_menu)) }
    return startSdkActivity(shadowOf(activity).nextStartedActivity)
}

/** Starts the SDK activity that [intent] names, as the system does. */
@Suppress("UNCHECKED_CAST")
fun startSdkActivity(intent: Intent): FragmentActivity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() as FragmentActivity

private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

/** The new-ticket screen's add-file sheet (its drawing tip closed first): the sheet's window. */
fun FragmentActivity.openAddFileSheet(): View {
    val title = getString(SR.string.shake_sdk_dialog_add_attachment_title)
    val gotIt = getString(SR.string.shake_sdk_dialog_drawing_info_button)
    var sheet: View? = null
    waitUntil(what = "the add-file sheet") {
        val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        if (shown != null && title in visibleTexts(shown)) sheet = shown
        else if (shown == null || !clickText(shown, gotIt)) findViewById<View>(SR.id.shake_sdk_button_add_file)?.performClick()
        sheet != null
    }
    return sheet!!
}

/** Attaches the file at [uri] on the new-ticket screen: add file -> browse -> the picker answers. */
fun FragmentActivity.attachFile(uri: Uri) {
    val sheet = openAddFileSheet()
    var picker: ShadowActivity.IntentForResult? = null
    waitUntil(what = "the file picker") {
        generateSequence { shadowOf(this).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_GET_CONTENT }
            ?.also { picker = it } != null || run { clickText(sheet, getString(SR.string.shake_sdk_dialog_add_attachment_browse_locations)); false }
    }
    shadowOf(this).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(uri))
}

/** The SDK's (local, in-memory) server. */
val sdkApi: Any get() = ServiceRegistry.getObserveChatMessagesUseCase()!!.field("ticketRepository").field("api")

/** The SDK's server's [field]: its "tickets" by id, "uploads" by URL, "reports" by ticket id. */
@Suppress("UNCHECKED_CAST")
fun <T> sdkServer(field: String): T = sdkApi.field(field) as T

/** Writes [description] on the SDK's new-ticket screen and presses send. */
fun FragmentActivity.sendTicket(description: String) {
    waitUntil(what = "the description field") { findViewById<EditText>(SR.id.shake_sdk_input_edit_text) != null }
    findViewById<EditText>(SR.id.shake_sdk_input_edit_text)!!.setText(description)
    val submit = findViewById<View>(SR.id.shake_sdk_submit_button)!!
    waitUntil(what = "send to be enabled") { submit.isEnabled }
    submit.performClick()
}

/** Sends [description] from the SDK's new-ticket screen: the ticket its server got. */
fun FragmentActivity.submitTicket(description: String): ApiTicket {
    sendTicket(description)
    waitUntil(what = "the ticket at the SDK's server") { sdkServer<Map<String, ApiTicket>>("tickets").values.any { it.title == description } }
    return sdkServer<Map<String, ApiTicket>>("tickets").values.single { it.title == description }
}

/** A crash report titled [title] that the app's last run left for the SDK. */
fun saveCrashReport(title: String) = File(ApplicationProvider.getApplicationContext<RouteApp>().filesDir, "crashes").run {
    mkdirs()
    File(this, "crash_report.json").writeText("""{"report_type":"FATAL","title":"$title"}""")
}

/** Support's reply on [ticket] at the SDK's server, unread. */
fun supportReplies(ticket: ApiTicket, text: String) = synchronized(sdkApi) {
    ticket.messages = ticket.messages.orEmpty() + ApiChatMessage("m-" + text.hashCode(), text, DateUtils2.currentTimestamp(), false, "agent")
}

/**
 * The SDK's server tells it of new replies through a socket, which has no stand-in here: the test does what that push sets
 * off (the SDK fetches the user's tickets and notifies unread replies). The notification of the reply.
 */
@Suppress("UNCHECKED_CAST")
fun replyNotification(): Notification {
    waitUntil(what = "the SDK's user") { (ServiceRegistry.getGetUserUseCase() as UseCase<Any, User?>).run()?.userId != null }
    (ServiceRegistry.getFetchTicketsUseCase() as UseCase<Unit, Unit>).run()
    val manager = shadowOf(ApplicationProvider.getApplicationContext<RouteApp>().getSystemService(NotificationManager::class.java))
    waitUntil(what = "the reply's notification") { manager.allNotifications.any { it.channelId == "chat_messages" } }
    return manager.allNotifications.single { it.channelId == "chat_messages" }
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
    is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.withDescendants().firstOrNull { it.showsText(text) }?.let { node ->
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
    } ?: false
    is ViewGroup -> (0 until view.childCount).any { clickCompose(view.getChildAt(it), text) }
    else -> false
}
