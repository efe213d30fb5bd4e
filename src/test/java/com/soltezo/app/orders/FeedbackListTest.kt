package com.soltezo.app.orders

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ReportIncorrectInfoType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.nav
import com.soltezo.app.tapText
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Report incorrect info's nothing is being mailed -> FeedbackListFragment's options (in a class of its own: a second order summary in one JVM sometimes never shows its order). */
@RunWith(RobolectricTestRunner::class)
class FeedbackListTest {
    @Test
    fun nothingMailedReportsThePickedKindOfOrder() {
        val activity = openMenu()
        val events = trackedEvents()
        activity.menu().reportIncorrectInfoContainer.performClick()
        waitUntil(what = "report incorrect info") { activity.nav.currentDestination?.id == R.id.reportIncorrectInfoFragment && activity.shown().view != null }
        tapText(activity.shown().requireView(), activity.getString(R.string.nothing_is_being_mailed))
        waitUntil(what = "the feedback list") { activity.nav.currentDestination?.id == R.id.feedbackListFragment && activity.shown().view != null }
        val list = activity.shown().requireView()
        val pickup = activity.getString(R.string.pickup_order)
        waitUntil(what = "the options") { pickup in visibleTexts(list) }
        tapText(list, pickup)
        tapText(list, activity.getString(R.string.submit))
        val thanks = activity.getString(R.string.thanks_for_your_feedback)
        waitUntil(what = "the thanks") { ShadowDialog.getLatestDialog()?.let { thanks in visibleTexts(it.window!!.decorView) } == true }
        val report = events.filterIsInstance<TrackEvent.TrackOrderFeedbackReportIncorrectInfoSubmitButtonTapped>().single()
        assertEquals(listOf(ReportIncorrectInfoType.NOTHING_SHIPPED, "o-1", pickup), listOf(report.type, report.orderId, report.nothingMailedAdditionalInfo))
    }
}
