package com.soltezo.app.orders

import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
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

/** The order menu's rename -> RenameDialogFragment, with its rules (in a class of its own: a second order summary in one JVM sometimes never shows its order). */
@RunWith(RobolectricTestRunner::class)
class RenameTest {
    @Test
    fun newNameShowsOnTheSummaryBlankOrOverlongNot() {
        val activity = openMenu()
        // The dialog's Compose popup asks for a frame each frame (it polls its place on screen): frames come as the clock
        // moves, as on a device, not at once with the clock pushed on (Robolectric's default), which never lets the looper idle.
        ShadowChoreographer.setPaused(true)
        activity.menu().renameContainer.performClick()
        // The dialog's card is a Compose popup: a window of its own.
        val title = activity.getString(R.string.rename)
        val popup = { WindowManagerGlobal.getInstance().windowViews.firstOrNull { v -> composeNodes(v).any { it.showsText(title) } } }
        waitUntil(what = "the rename dialog") { popup() != null }
        // A blank name leaves Save disabled; a name over 100 characters is not taken (the saved name stays the last one).
        val save = activity.getString(R.string.save)
        val saveButton = { composeNodes(popup()!!).filter { it.showsText(save) }.firstNotNullOf { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } } }
        typeInto(popup()!!, "   ")
        waitUntil(what = "Save disabled") { SemanticsProperties.Disabled in saveButton().config }
        typeInto(popup()!!, "Gift for Mom")
        composeNodes(popup()!!).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Gift for Mom".padEnd(101, 'x')))
        tapText(popup()!!, save)
        waitUntil(what = "the new name on the summary") { "Gift for Mom" in visibleTexts(activity.currentFragment!!.requireView()) }
    }
}
