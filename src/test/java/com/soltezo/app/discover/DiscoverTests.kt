package com.soltezo.app.discover

import androidx.fragment.app.Fragment
import com.soltezo.app.R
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
