package com.soltezo.app.orders

import androidx.databinding.DataBindingUtil
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentReportIncorrectInfoBinding
import com.soltezo.app.nav
import com.soltezo.app.tapText
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order menu's report incorrect info -> ReportIncorrectInfoFragment (in a class of its own: a second order summary in one JVM sometimes never shows its order). */
@RunWith(RobolectricTestRunner::class)
class ReportIncorrectInfoTest {
    @Test
    fun reportedDuplicateOrderCanBeRemovedFromTheBackend() {
        val activity = openMenu()
        activity.menu().reportIncorrectInfoContainer.performClick()
        waitUntil(what = "report incorrect info") { activity.nav.currentDestination?.id == R.id.reportIncorrectInfoFragment && activity.shown().view != null }
        DataBindingUtil.getBinding<FragmentReportIncorrectInfoBinding>(activity.shown().requireView())!!.duplicateOrder.container.performClick()
        val remove = activity.getString(R.string.remove)
        waitUntil(what = "the removal prompt") { ShadowDialog.getLatestDialog()?.let { remove in visibleTexts(it.window!!.decorView) } == true }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, remove)
        waitUntil(what = "the order deleted") { "DELETE orders/o-1" in Backend.server.requests }
    }
}
