package com.soltezo.app.discover

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverMediaProductItemBinding
import com.soltezo.app.databinding.FragmentMerchantStoreV2Binding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil

/** The fragment on top of MainActivity's nav host (a dialog destination included). */
val MainActivity.top: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.last()

/** The texts [fragment] shows, none while it has no view. */
fun texts(fragment: Fragment) = fragment.view?.let(::visibleTexts).orEmpty()

/** Signed in, the program started with [link], once it shows [destination]. */
fun startAt(link: String, destination: Int): MainActivity {
    signIn()
    val activity = launchMain(link)
    waitUntil(what = "destination $destination") { activity.nav.currentDestination?.id == destination }
    return activity
}

/** A discover page of media items given as (style, primary text, extra JSON fields). */
fun page(vararg items: Triple<String, String, String>) = items.joinToString(",", """{"_type":"page","items":[""", "]}") { (style, text, extra) ->
    """{"_type":"media_item","id":"$text","style":"$style","text_map":{"primary":{"text":"$text"}}$extra}"""
}

/** Signed in, the route://[path] link opened at [destination], once it shows the page of [items] that the backend holds at [path]. */
fun showPage(path: String, destination: Int, vararg items: Triple<String, String, String>): MainActivity {
    Backend.server.put(path, page(*items))
    val activity = startAt("route://$path", destination)
    waitUntil(what = "the page's items") { texts(activity.top).containsAll(items.map { it.second }) }
    return activity
}

/** The product card shown on the discover page on top. */
fun mediaProduct(activity: MainActivity): DiscoverMediaProductItemBinding {
    val items = activity.top.requireView().findViewById<RecyclerView>(R.id.rvPageItems)!!
    val product = { (0 until items.childCount).firstNotNullOfOrNull { DataBindingUtil.findBinding<ViewDataBinding>(items.getChildAt(it)) as? DiscoverMediaProductItemBinding } }
    waitUntil(what = "the product") { product() != null }
    return product()!!
}

/** Search opened by the feed's search button: its search box. */
fun openSearch(): Pair<MainActivity, EditText> {
    val activity = startAt("route://discover/feed", R.id.discoverFeedFragment)
    activity.findViewById<View>(R.id.btSearch)!!.performClick()
    waitUntil(what = "search") { activity.nav.currentDestination?.id == R.id.discoverSearchFragment && activity.top.view != null }
    return activity to activity.top.requireView().findViewById(R.id.searchBox)!!
}

/** The store of the merchant [merchant] (JSON with the id [id]) that the backend holds, opened by its route:// link. */
fun openStore(id: String, merchant: String): Pair<MainActivity, FragmentMerchantStoreV2Binding> {
    Backend.server.put("discover/merchants/$id", """{"merchants":[$merchant],"results":[],"stories":[]}""")
    val activity = startAt("route://discover/merchants/$id", R.id.merchantStoreV2Fragment)
    return activity to DataBindingUtil.findBinding(activity.top.requireView())!!
}
