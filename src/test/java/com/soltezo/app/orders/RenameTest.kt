package com.soltezo.app.orders

import android.view.WindowManagerGlobal
import com.soltezo.app.R
import com.soltezo.app.composeNodes
import com.soltezo.app.currentFragment
import com.soltezo.app.showsText
import com.soltezo.app.tapText
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The order menu's rename -> RenameDialogFragment (each order-menu job in its own class: its own JVM, see pom.xml). */
@RunWith(RobolectricTestRunner::class)
class RenameTest {
    @Test
    fun newNameShowsOnTheSummary() {
        val activity = openMenu()
        // The dialog's Compose popup asks for a frame each frame (it polls its place on screen): frames come as the clock
        // moves, as on a device, not at once with the clock pushed on (Robolectric's default), which never lets the looper idle.
        ShadowChoreographer.setPaused(true)
        activity.menu().renameContainer.performClick()
        // The dialog's card is a Compose popup: a window of its own.
        val title = activity.getString(R.string.rename)
        val popup = { WindowManagerGlobal.getInstance().windowViews.firstOrNull { v -> composeNodes(v).any { it.showsText(title) } } }
        waitUntil(what = "the rename dialog") { popup() != null }
        typeInto(popup()!!, "Gift for Mom")
        tapText(popup()!!, activity.getString(R.string.save))
        waitUntil(what = "the new name on the summary") { "Gift for Mom" in visibleTexts(activity.currentFragment!!.requireView()) }
    }
}
