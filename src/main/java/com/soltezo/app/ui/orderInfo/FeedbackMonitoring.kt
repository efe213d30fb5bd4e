/*
 * Declares the analytics calls for delivery-rating feedback and incorrect-info reports. Callers
 * depend on this contract, and DefaultFeedbackMonitoring supplies the implementation that sends
 * events.
 */
package com.soltezo.app.ui.orderInfo

import com.soltezo.app.analytics.events.ReportIncorrectInfoType
import com.soltezo.app.analytics.events.ThumbsDownFeedbackType
import com.soltezo.app.analytics.events.ThumbsDownPopupScreenType

interface FeedbackMonitoring {
    fun trackThumbsUpCompleted(merchantName: String, orderId: String)
    fun trackThumbsDownStarted(merchantName: String, orderId: String)
    fun trackThumbsDownCompleted(
        merchantName: String,
        orderId: String,
        submitFeedback: ThumbsDownFeedbackType
    )
    fun trackThumbsDownContactSupportTapped(merchantName: String, orderId: String)
    /**
     * feedback is nullable so callers can pass raw text input, and DefaultFeedbackMonitoring
     * ignores null or empty values.
     */
    fun trackThumbsDownOtherCompleted(merchantName: String, orderId: String, feedback: String?)
    /**
     * Takes only the popup type, with no order or merchant context.
     */
    fun trackThumbsDownSkipTapped(currentPopup: ThumbsDownPopupScreenType)
    /**
     * Only the first seven parameters are required, and every later one defaults to null.
     * Overrides in Kotlin inherit these defaults, so a call that passes the seven required values
     * plus wrongCarrier = true leaves the other thirteen optional fields null.
     */
    fun trackReportIncorrectInfoSubmitted(
        type: ReportIncorrectInfoType,
        orderId: String,
        merchantId: String,
        merchantName: String,
        shipmentIds: List<String>,
        shipmentStatuses: List<String>,
        carrierId: String,
        customReportedMerchantName: String? = null,
        compromisedDomain: Boolean? = null,
        overrideCarrierName: String? = null,
        wrongCarrier: Boolean? = null,
        trackingStatusIsWrong: Boolean? = null,
        trackingTimeIsWrong: Boolean? = null,
        trackingLocationIsWrong: Boolean? = null,
        trackingDatesAreWrong: Boolean? = null,
        productImageIsWrong: Boolean? = null,
        productDescriptionIsWrong: Boolean? = null,
        quantityIsWrong: Boolean? = null,
        allItemsAreMissing: Boolean? = null,
        itemNotShownInApp: Boolean? = null,
        nothingShippedNumber: String? = null
    )
}
