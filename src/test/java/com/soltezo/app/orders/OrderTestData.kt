package com.soltezo.app.orders

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.User
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.tracker.TrackingProvider
import com.soltezo.app.composeNodes
import com.soltezo.app.currentFragment
import com.soltezo.app.databinding.FragmentOrderMenuDrawerBinding
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.navHost
import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.soltezo.app.work.RouteWorkerFactory
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import org.robolectric.Shadows.shadowOf
import com.soltezo.app.ui.MainActivity

/** One merchant and one in-transit order as the backend answers them (the map and order tests' data). */
const val MERCHANT = """{"id":"m-1","name":"Acme Shoes","isRouteMerchant":true}"""
const val ORDER = """{"id":"o-1","orderNumber":"A100","orderDate":"2026-12-10T10:00:00Z","merchantId":"m-1",
    "items":[{"id":"i-1","currency":"USD","name":"Trail Runner","shipmentId":"s-1"}],"permissions":[],
    "shipments":[{"id":"s-1","trackingNumber":"1Z999","status":"IN_TRANSIT","shipmentFeed":[{"location":"New York",
    "date":"2026-12-11T10:00:00Z","lat":40.7,"lon":-74.0,"title":"In transit","message":"On its way","type":"Default"}]}]}"""

/**
 * The last-added fragment of MainActivity's nav host: unlike [currentFragment] (the primary navigation fragment), a dialog
 * destination's own fragment when one is shown.
 */
fun MainActivity.shown(): Fragment = navHost.childFragmentManager.fragments.last()

/** Types [text] into the Compose text field [index] among the editable ones under [view], and waits until the field shows it. */
fun typeInto(view: View, text: String, index: Int = 0) {
    val field = { composeNodes(view).filter { SemanticsActions.SetText in it.config }.getOrNull(index) }
    field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    waitUntil(what = "'$text' typed") { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == text }
}

/** Starts the app signed in at [link], the backend holding [order] (of merchant m-1) in its order list and as order o-1. */
fun launchWithOrder(link: String, order: String = ORDER): MainActivity {
    signIn()
    val orders = """{"orders":[$order],"merchants":{"m-1":$MERCHANT}}"""
    Backend.server.put("orders", orders)
    Backend.server.put("orders/o-1", orders)
    return launchMain(link)
}

/** Opens the order menu as a user does: the order's link, then the summary's more button. */
fun openMenu(): MainActivity {
    val activity = launchWithOrder("route://orderHistory/orders/o-1")
    waitUntil(what = "the order summary") { activity.nav.inGraph(R.id.orderSummaryNavGraph) }
    waitUntil(what = "the order") { "1Z999" in visibleTexts(activity.shown().requireView()) }
    shadowOf(activity).clickMenuItem(R.id.moreButton)
    waitUntil(what = "the order menu") { activity.nav.currentDestination?.id == R.id.orderMenuFragment && activity.shown().view != null }
    return activity
}

fun MainActivity.menu() = DataBindingUtil.getBinding<FragmentOrderMenuDrawerBinding>(shown().requireView())!!

/** The analytics events the app tracks from now on: a recording provider added to its event manager (the one its worker factory holds). */
fun trackedEvents(): List<TrackEvent> {
    val events = CopyOnWriteArrayList<TrackEvent>()
    val field = RouteWorkerFactory::class.java.getDeclaredField("eventManager").apply { isAccessible = true }
    ((field.get(ApplicationProvider.getApplicationContext<RouteApp>().workerFactory) as Provider<*>).get() as EventManager).addTracking(object : TrackingProvider {
        override fun track(trackEvent: TrackEvent, parameters: Map<String, String>) { events.add(trackEvent) }
        override fun track(exception: Exception, parameters: Map<String, String>) {}
        override fun onNewUserSession(user: User) {}
        override fun onDestroyUserSession() {}
    })
    return events
}
