package com.soltezo.app.orders

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ThumbsDownFeedbackType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.nav
import com.soltezo.app.tapText
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order menu (order summary's more button -> OrderMenuFragment): thumbs down (in a class of its own: a second order summary in one JVM sometimes never shows its order). */
@RunWith(RobolectricTestRunner::class)
class OrderMenuTest {
    @Test
    fun thumbsDownAsksWhatWentWrongAndSubmitsThePickedReasons() {
        val activity = openMenu()
        val events = trackedEvents()
        activity.menu().thumbsDownOption.performClick()
        waitUntil(what = "the thumbs down dialog") { activity.nav.currentDestination?.id == R.id.thumbsDownDialog && activity.shown().view != null }
        val dialog = activity.shown().requireView()
        waitUntil(what = "the reasons") { activity.getString(R.string.what_could_have_gone_better) in visibleTexts(dialog) && "Shipped late" in visibleTexts(dialog) }
        tapText(dialog, "Shipped late")
        // A picked reason turns the dialog's skip button into submit.
        waitUntil(what = "the reason picked") { activity.getString(R.string.submit_feedback) in visibleTexts(dialog) }
        tapText(dialog, "Other")
        tapText(dialog, activity.getString(R.string.submit_feedback))
        // "Other" leaves the rest to the user's words: the menu opens the feedback sheet (report incorrect info).
        waitUntil(what = "the feedback sheet") { activity.nav.currentDestination?.id == R.id.reportIncorrectInfoFragment }
        assertEquals(
            listOf(ThumbsDownFeedbackType.FEEDBACK_SHIPPED_LATE, ThumbsDownFeedbackType.FEEDBACK_OTHER),
            events.filterIsInstance<TrackEvent.ExperimentationRateDeliveryThumbsDownCompleted>().map { it.submitFeedback },
        )
    }
}
