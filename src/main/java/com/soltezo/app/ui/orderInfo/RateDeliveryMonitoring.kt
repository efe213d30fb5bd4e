/*
 * Declares the tracking calls for the delivery-rating flow, from a thumbs-up or the start of a
 * thumbs-down through its feedback popups. DefaultRateDeliveryMonitoring sends each call as an
 * analytics event.
 */
package com.soltezo.app.ui.orderInfo

import com.soltezo.app.analytics.events.ThumbsDownFeedbackType
import com.soltezo.app.analytics.events.ThumbsDownPopupScreenType

interface RateDeliveryMonitoring {
    fun trackThumbsUpCompleted(
        merchantName: String,
        orderId: String?,
    )

    fun trackThumbsDownStarted(
        merchantName: String,
        orderId: String?,
    )

    /**
     * Here orderId must be non-null, while the other order methods accept null.
     */
    fun trackThumbsDownCompleted(
        merchantName: String,
        orderId: String,
        submitFeedback: ThumbsDownFeedbackType,
    )

    /**
     * otherFeedback is the user's free-text reason and may be null.
     */
    fun trackThumbsDownOtherCompleted(
        merchantName: String,
        orderId: String?,
        otherFeedback: String?,
    )

    fun trackThumbsDownSkipTapped(currentPopup: ThumbsDownPopupScreenType)

    fun trackThumbsDownContactSupportTapped(
        merchantName: String,
        orderId: String?,
    )
}
