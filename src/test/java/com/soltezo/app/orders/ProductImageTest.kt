package com.soltezo.app.orders

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.soltezo.app.R
import com.soltezo.app.composeNodes
import com.soltezo.app.currentFragment
import com.soltezo.app.inGraph
import com.soltezo.app.nav
import com.soltezo.app.showsText
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order summary's item image -> FullScreenProductImageDialogFragment showing that image. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // the summary's list composes only the rows on screen
class ProductImageTest {
    @Test
    fun itemImageOpensFullScreen() {
        val image = "http://localhost:1/trail-runner.png"
        val activity = launchWithOrder("route://orderHistory/orders/o-1", ORDER.replace("\"name\":\"Trail Runner\"", "\"name\":\"Trail Runner\",\"imageUrl\":\"$image\""))
        waitUntil(what = "the order summary") { activity.nav.inGraph(R.id.orderSummaryNavGraph) }
        // The item's image: the clickable node without text just before the item's name.
        val tap = {
            val nodes = composeNodes(activity.currentFragment!!.requireView())
            nodes.take(nodes.indexOfFirst { it.showsText("Trail Runner") }.coerceAtLeast(0))
                .lastOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
        }
        waitUntil(what = "the item's image") { tap() != null }
        tap()!!.config[SemanticsActions.OnClick].action!!()
        waitUntil(what = "the full-screen image") { activity.nav.currentDestination?.id == R.id.fullScreenProductImageDialogFragment }
        check(activity.nav.currentBackStackEntry!!.arguments!!.getString("imageUrl") == image)
    }
}
