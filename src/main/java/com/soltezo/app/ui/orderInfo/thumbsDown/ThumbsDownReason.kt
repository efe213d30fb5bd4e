/*
 * Defines the fixed set of singleton reasons a user can pick after a thumbs-down. Each reason
 * pairs a display label with an analytics feedback type. showContactSupport stays blank except in
 * FeedbackNeverArrived. getContactSupportHeaderText reads it to choose a header, and isOther is
 * true only for FeedbackOther.
 */
package com.soltezo.app.ui.orderInfo.thumbsDown

import com.soltezo.app.analytics.events.ThumbsDownFeedbackType

sealed class ThumbsDownReason {
    abstract val reason: String
    /**
     * A blank value means the reason supplies no header, and getContactSupportHeaderText skips
     * blank values.
     */
    open val showContactSupport = ""
    abstract val eventValue: ThumbsDownFeedbackType
    open val isOther: Boolean = false

    object FeedbackNeverArrived : ThumbsDownReason() {
        override val reason = "Never arrived"
        /**
         * Selecting this reason makes getContactSupportHeaderText return this non-blank text.
         */
        override val showContactSupport = "ORDER NEVER ARRIVED"
        override val eventValue = ThumbsDownFeedbackType.FEEDBACK_NEVER_ARRIVED
    }

    object FeedbackArrivedLate : ThumbsDownReason() {
        override val reason = "Arrived late"
        override val eventValue = ThumbsDownFeedbackType.FEEDBACK_ARRIVED_LATE
    }

    object FeedbackShippedLate : ThumbsDownReason() {
        override val reason = "Shipped late"
        override val eventValue = ThumbsDownFeedbackType.FEEDBACK_SHIPPED_LATE
    }

    object FeedbackDuplicateOrder : ThumbsDownReason() {
        override val reason = "Duplicate order"
        override val eventValue = ThumbsDownFeedbackType.FEEDBACK_DUPLICATE_ORDER
    }

    object FeedbackDelayedNotifications : ThumbsDownReason() {
        override val reason = "Delayed notifications"
        override val eventValue = ThumbsDownFeedbackType.FEEDBACK_DELAYED_NOTIFICATIONS
    }

    object FeedbackWrongItemsDisplayed : ThumbsDownReason() {
        override val reason = "Wrong items displayed"
        override val eventValue = ThumbsDownFeedbackType.FEEDBACK_WRONG_ITEMS_DISPLAYED
    }

    object FeedbackOther : ThumbsDownReason() {
        override val reason = "Other"
        override val eventValue = ThumbsDownFeedbackType.FEEDBACK_OTHER
        /**
         * FeedbackOther is the only reason that overrides the false default.
         */
        override val isOther = true
    }
}
