package com.soltezo.app.map

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.currentFragment
import com.soltezo.app.launchMain
import com.soltezo.app.orders.MERCHANT
import com.soltezo.app.orders.ORDER
import com.soltezo.app.signIn
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.mapv2.MapV2Fragment
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.waitUntil

/** The signed-in user's stored location, which the map's content waits for. */
const val LOCATION = """{"location":{"city":"Austin","state":"TX","country":"US"}}"""

/** The default map data: one tracked order. */
const val MAP_ORDERS = """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}"""

/** Signs [user] in (the default user when null), puts [orders] (orders/map) at the backend and starts the app on its map tab. */
fun openMap(orders: String = MAP_ORDERS, user: String? = null): Pair<MainActivity, MapV2Fragment> {
    Backend.server.put("discover/recommend/onboarding/location", LOCATION)
    if (user == null) signIn() else signIn(user)
    Backend.server.put("orders/map", orders)
    val activity = launchMain()
    waitUntil(60, "the map") { activity.currentFragment is MapV2Fragment }
    return activity to activity.currentFragment as MapV2Fragment
}

/** Swipes the map's cards to the one [pick] chooses, when there: its index. */
fun MapV2Fragment.swipeTo(pick: (MapContent.Card) -> Boolean) = mapCardAdapter.currentList.indexOfFirst(pick).takeIf { it >= 0 }
    ?.also { if (binding.mapCards.currentItem != it) binding.mapCards.setCurrentItem(it, false) }

/** Swipes the map's cards to the one [pick] chooses and returns its view. */
fun MapV2Fragment.showCard(pick: (MapContent.Card) -> Boolean): View {
    val recycler = binding.mapCards.getChildAt(0) as RecyclerView
    fun holder() = swipeTo(pick)?.let { recycler.findViewHolderForAdapterPosition(it) }
    waitUntil(60, "the card") { holder() != null }
    return holder()!!.itemView
}

/** Swipes the map's cards to the one [pick] chooses and taps it. */
fun MapV2Fragment.tapCard(pick: (MapContent.Card) -> Boolean) = showCard(pick).performClick()
