package com.soltezo.app.profile

import android.app.usage.UsageStatsManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.User
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.tracker.TrackingProvider
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.currentFragment
import com.soltezo.app.launchMain
import com.soltezo.app.orders.MERCHANT
import com.soltezo.app.signIn
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryComposeFragment
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.soltezo.app.work.AmazonArmorPiercerWorker
import com.soltezo.app.work.AmazonWebClient
import com.soltezo.app.work.LogAppStandbyBucketWorker
import com.soltezo.app.work.MobileScrapingWorker
import com.soltezo.app.work.RouteWorkerFactory
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Background work: the armor piercer's (scheduled by ArmorPiercerManager) and the standby bucket log, made by the app's RouteWorkerFactory. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val app get() = ApplicationProvider.getApplicationContext<RouteApp>()
    private fun states(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.state }
    private val upsOrder = """{"id":"o-1","orderNumber":"A100","orderDate":"${Instant.now().minus(2, ChronoUnit.DAYS)}","merchantId":"m-1",
        "items":[],"permissions":[],"shipments":[{"id":"s-1","status":"IN_TRANSIT","shipmentFeed":[],"courier":{"id":"ups","name":"UPS"}}]}"""

    private fun summary(activity: MainActivity) = activity.currentFragment as? OrderSummaryComposeFragment

    @Test
    fun theManagerSchedulesThePiercingWorkAndTheCarrierWorkerAnnouncesItsOrders() {
        signIn("""{"id":"u-1","email":"ana@example.com","firstName":"Ana","isUserAmazonSignedIn":true,"linkedEmails":[]}""")
        Backend.server.put("orders/o-1", """{"orders":[$upsOrder],"merchants":{"m-1":$MERCHANT}}""")
        runBlocking { app.featureFlagManager.featureFlagOverrideProvider.saveOverride(FeatureFlagType.POCUPSArmorPiercer, setOf("on", "{}")) }
        waitUntil(what = "the override") { !app.featureFlagManager.get(FeatureFlagType.POCUPSArmorPiercer).isDisabled }
        // As the startup provider does on a device: the process lifecycle, whose resume starts the manager.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val activity = launchMain("route://orderHistory/orders/o-1")
        waitUntil(what = "the unique work") {
            states("PeriodicAmazonArmorPiercerWorker") == listOf(WorkInfo.State.ENQUEUED) &&
                states("PeriodicUPSArmorPiercerWorker") == listOf(WorkInfo.State.ENQUEUED) &&
                states("OneTimeUPSArmorPiercerWorker").isNotEmpty()
        }
        waitUntil(what = "the order stored") { summary(activity)?.viewModel?.uiState?.value?.orderInfo != null }
        // The carrier work as WorkManager runs it: made by the app's factory, with the manager's input.
        val worker = TestListenableWorkerBuilder<MobileScrapingWorker>(app).setWorkerFactory(app.workerFactory)
            .setInputData(workDataOf("source" to "FOREGROUND_JOB")).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        waitUntil(what = "the order shown as being checked") { activity.getString(R.string.checking_for_updates) in visibleTexts(activity.window.decorView) }
    }

    @Test
    fun theAmazonWorkerSendsTheTrackingPageItIsGiven() {
        signIn("""{"id":"u-1","email":"ana@example.com","firstName":"Ana","isUserAmazonSignedIn":true,"linkedEmails":[]}""")
        val order = """{"id":"o-1","orderNumber":"A100","orderDate":"${Instant.now()}","merchantId":"m-1","permissions":[],
            "items":[{"id":"i-1","currency":"USD","name":"Trail Runner","shipmentId":"s-1"}],"shipments":[{"id":"s-1",
            "trackingNumber":"TBA1","trackingUrl":"https://shop.test/track","status":"IN_TRANSIT","shipmentFeed":[]}]}"""
        Backend.server.put("orders/o-1", """{"orders":[$order],"merchants":{"m-1":{"id":"m-1","name":"Amazon"}}}""")
        Backend.server.answers["orders/o-1/track/s-1"] = """{"tracking":{"trackingNumber":"TBA1","deliveryStatus":"OUT_FOR_DELIVERY"}}"""
        val worker = TestListenableWorkerBuilder<AmazonArmorPiercerWorker>(app).setWorkerFactory(app.workerFactory).setInputData(workDataOf(
            "operation" to "PIERCE_TRACKING_DETAILS", "source" to "FOREGROUND_JOB", "order-id" to "o-1", "shipment-id" to "s-1",
            "tracking-url" to "https://shop.test/track")).build()
        val result = AtomicReference<ListenableWorker.Result>()
        thread { result.set(runBlocking { worker.doWork() }) }
        // The worker's web view opens the tracking page; the page it finishes loading is the one given here.
        val field = AmazonArmorPiercerWorker::class.java.getDeclaredField("amazonWebClient").apply { isAccessible = true }
        waitUntil(what = "the tracking page to open") { field.get(worker) != null }
        val page = object : WebView(app) {
            override fun getTitle() = "Track Package"
            override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) =
                callback!!.onReceiveValue(if ("outerHTML" in script) JSONObject.quote("<html><b>Out for delivery</b></html>") else "false")
        }
        (field.get(worker) as AmazonWebClient).onPageFinished(page, "https://shop.test/track")
        waitUntil(what = "the work to finish") { result.get() != null }
        assertEquals(ListenableWorker.Result.success(), result.get())
        assertTrue(Backend.server.requests.any { it.startsWith("POST orders/o-1/track/s-1") && "Out for delivery" in it })
    }

    @Test
    fun theStandbyBucketWorkerLogsTheAppsBucket() {
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_RARE)
        val events = CopyOnWriteArrayList<TrackEvent>()
        // The analytics the worker is given: the app's event manager (from its worker factory), with a provider that records.
        val field = RouteWorkerFactory::class.java.getDeclaredField("eventManager").apply { isAccessible = true }
        ((field.get(app.workerFactory) as Provider<*>).get() as EventManager).addTracking(object : TrackingProvider {
            override fun track(trackEvent: TrackEvent, parameters: Map<String, String>) { events.add(trackEvent) }
            override fun track(exception: Exception, parameters: Map<String, String>) {}
            override fun onNewUserSession(user: User) {}
            override fun onDestroyUserSession() {}
        })
        val worker = TestListenableWorkerBuilder<LogAppStandbyBucketWorker>(app).setWorkerFactory(app.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertEquals(listOf(TrackEvent.AppStandbyBucket("STANDBY_BUCKET_RARE")), events.filterIsInstance<TrackEvent.AppStandbyBucket>())
    }
}
