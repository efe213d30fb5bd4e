package com.soltezo.app

import android.animation.ValueAnimator
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.soltezo.app.api.model.response.SessionTokenResponse
import com.soltezo.app.ui.MainActivity
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.time.Duration
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import kotlin.concurrent.thread
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The backend stand-in on the port of the app's `api_base_url` setting; one per test JVM, emptied for each test's app. */
object Backend {
    private var app: RouteApp? = null
    private val instance: BackendStandIn by lazy {
        BackendStandIn(Uri.parse(ApplicationProvider.getApplicationContext<RouteApp>().getString(R.string.api_base_url)).port).start()
    }
    val server: BackendStandIn
        get() = ApplicationProvider.getApplicationContext<RouteApp>().let { current ->
            if (current !== app) instance.clear().also { app = current }
            instance
        }
}

/**
 * Runs the main looper until [done] holds, or fails after [seconds]. The looper's clock moves on as real time does, so that
 * the app's delays on the main thread (retries, debounces) come due while background work lands. Compose state written
 * outside composition is announced each round, as Compose's own test rule does: its global announcer is started once per
 * JVM, on the first test's main thread dispatcher. Robolectric marks no window visible, so nothing is drawn: Compose content
 * that waits for a draw to measure (a change once its view has a size) is measured and laid out here, as that rule does too.
 */
fun waitUntil(seconds: Int = 20, what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        WindowManagerGlobal.getInstance().windowViews.flatMap(::composeRoots).filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The texts shown under [view], in layout order: visible TextViews, and the text of Compose content's semantics. */
fun visibleTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.withDescendants()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** This node and all below it, depth-first (layout order, as [visibleTexts] reads them). */
fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

/** The semantics nodes (unmerged) of the visible Compose content under [view], depth-first, nested Compose views included. */
fun composeNodes(view: View): List<SemanticsNode> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.withDescendants() + (view as ViewGroup).children.flatMap { composeNodes(it) }
    view is ViewGroup -> view.children.flatMap { composeNodes(it) }.toList()
    else -> emptyList()
}

private fun composeRoots(view: View): List<ViewRootForTest> =
    listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.children?.flatMap(::composeRoots)?.toList() ?: emptyList())

/** Whether this Compose node shows exactly [text]. */
fun SemanticsNode.showsText(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

/** Taps what shows [text] under [view]: the Compose element (its nearest clickable node), else the nearest clicked view around the TextView. */
fun tapText(view: View, text: String) {
    val clickable = composeNodes(view).filter { it.showsText(text) }
        .firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
    if (clickable != null) return clickable.config[SemanticsActions.OnClick].action!!().let {}
    val shown = checkNotNull(textViews(view).firstOrNull { it.text?.toString() == text }) { "no '$text' in ${visibleTexts(view)}" }
    generateSequence<View>(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

private fun textViews(view: View): List<TextView> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs the main looper for [millis] of real and looper time, letting background work post its results. */
fun settle(millis: Long = 1500) {
    val end = System.currentTimeMillis() + millis
    waitUntil(what = "time to pass") { System.currentTimeMillis() >= end }
}

/** The device as the app expects it: online (a validated network), with a keystore, and the backend stand-in running. */
fun prepareDevice(): RouteApp {
    Backend.server
    FakeAndroidKeyStore.install()
    val app = ApplicationProvider.getApplicationContext<RouteApp>()
    if (app !== composeApp) dropEarlierComposeWork().also { composeApp = app }
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val online = ShadowNetworkCapabilities.newInstance()
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    return app
}

private var composeApp: RouteApp? = null

/**
 * Compose's main-thread dispatcher lives as long as the JVM; Robolectric empties the main looper after each test, and with it
 * the dispatcher's pending wake-up (its handler message or frame callback), after which it never runs anything again. Its
 * queued work (an earlier test's) is dropped as the looper's was, so that it runs this test's.
 */
private fun dropEarlierComposeWork() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(dispatcher)) {
        listOf("toRunTrampolined", "toRunOnFrame").forEach { (field(it).get(dispatcher) as MutableList<*>).clear() }
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(it).setBoolean(dispatcher, false) }
    }
    dispatcher.choreographer.removeFrameCallback(field("dispatchCallback").get(dispatcher) as Choreographer.FrameCallback)
}

/** A signed-in user: the backend stand-in knows them, and the session is created from a token as sign-in does. */
fun signIn(user: String = """{"id":"u-1","email":"ana@example.com","firstName":"Ana","linkedEmails":[]}""") {
    val app = prepareDevice()
    Backend.server.put("customers/info", user)
    // As on a device, sign-in follows the app's own restore of the stored session (none here).
    waitUntil(what = "the stored session to be restored") { !runBlocking { app.sessionManager.isLoading() } }
    val created = AtomicReference<Boolean>()
    thread { created.set(runBlocking { app.sessionManager.createSession(SessionTokenResponse("access-1", "refresh-1", 3600, Date())) }) }
    waitUntil(what = "the session") { created.get() != null }
    check(created.get()) { "no session" }
}

/**
 * Starts the program as a user does: RouteApp, then MainActivity (with [link] as its deep link). Animations are off, as in
 * a device's developer settings, so that Compose's endless transitions don't keep the main looper busy forever.
 */
fun launchMain(link: String? = null): MainActivity {
    val app = prepareDevice()
    Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    ValueAnimator.setDurationScale(0f)
    val intent = Intent(app, MainActivity::class.java)
    if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/**
 * This JVM has no Android keystore: an in-memory "AndroidKeyStore" (AES keys made from a KeyGenParameterSpec) stands for the
 * device's, so that the encrypted preferences the session lives in can be created.
 */
object FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory Android keystore for tests") {
    private fun readResolve(): Any = FakeAndroidKeyStore
    val storedKeys = ConcurrentHashMap<String, Key>()

    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    fun install() {
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = storedKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (storedKeys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { storedKeys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { storedKeys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(storedKeys.keys.toList())
        override fun engineContainsAlias(alias: String) = storedKeys.containsKey(alias)
        override fun engineSize() = storedKeys.size
        override fun engineIsKeyEntry(alias: String) = storedKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        private var size = 256
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) size = spec.keySize
        }
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey().also { storedKeys[alias] = it }
    }
}

/** MainActivity's nav host. */
val MainActivity.navHost: NavHostFragment get() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

/** The nav controller of MainActivity's nav host. */
val MainActivity.nav: NavController get() = navHost.navController

/** The nav host's current screen: its primary navigation fragment (not a dialog destination's fragment, see orders' `shown()`). */
val MainActivity.currentFragment: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

/** Whether the current destination lies (at any depth) inside the graph [graphId]. */
fun NavController.inGraph(graphId: Int): Boolean {
    var node = currentDestination?.parent
    while (node != null) {
        if (node.id == graphId) return true
        node = node.parent
    }
    return false
}
