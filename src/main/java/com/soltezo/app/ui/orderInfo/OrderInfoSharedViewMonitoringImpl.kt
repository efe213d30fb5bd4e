/*
 * Implements FeedbackMonitoring for the shared order-info views by forwarding every call unchanged
 * to an injected DefaultFeedbackMonitoring. It adds no state, filtering or conversion, so each
 * tracking method returns whatever the delegate's method returns, and events reach analytics
 * exactly as the delegate handles them. Changes to the event payloads therefore belong in the
 * delegate or the interface, not here.
 */
package com.soltezo.app.ui.orderInfo

import com.soltezo.app.analytics.events.ReportIncorrectInfoType
import com.soltezo.app.analytics.events.ThumbsDownFeedbackType
import com.soltezo.app.analytics.events.ThumbsDownPopupScreenType
import javax.inject.Inject

/**
 * The delegate is supplied by constructor injection, so this class does no setup and works with
 * whichever DefaultFeedbackMonitoring instance the injection graph provides.
 */
class OrderInfoSharedViewMonitoringImpl @Inject constructor(
    val feedbackMonitoring: DefaultFeedbackMonitoring
) : FeedbackMonitoring {

    override fun trackThumbsDownStarted(merchantName: String, orderId: String) =
        feedbackMonitoring.trackThumbsDownStarted(merchantName, orderId)

    override fun trackThumbsDownSkipTapped(currentPopup: ThumbsDownPopupScreenType) =
        feedbackMonitoring.trackThumbsDownSkipTapped(currentPopup)

    override fun trackThumbsDownCompleted(
        merchantName: String,
        orderId: String,
        submitFeedback: ThumbsDownFeedbackType
    ) = feedbackMonitoring.trackThumbsDownCompleted(merchantName, orderId, submitFeedback)

    override fun trackThumbsDownOtherCompleted(
        merchantName: String,
        orderId: String,
        otherFeedback: String?
    ) = feedbackMonitoring.trackThumbsDownOtherCompleted(merchantName, orderId, otherFeedback)

    /**
     * All twenty-one arguments pass through in declaration order. The nullable flags stay null
     * rather than defaulting to false, so the delegate can tell an unanswered field from a
     * negative answer.
     */
    override fun trackReportIncorrectInfoSubmitted(
        type: ReportIncorrectInfoType,
        orderId: String,
        merchantId: String,
        merchantName: String,
        shipmentIds: List<String>,
        shipmentStatuses: List<String>,
        carrierId: String,
        customReportedMerchantName: String?,
        compromisedDomain: Boolean?,
        overrideCarrierName: String?,
        wrongCarrier: Boolean?,
        trackingStatusIsWrong: Boolean?,
        trackingTimeIsWrong: Boolean?,
        trackingLocationIsWrong: Boolean?,
        trackingDatesAreWrong: Boolean?,
        productImageIsWrong: Boolean?,
        productDescriptionIsWrong: Boolean?,
        quantityIsWrong: Boolean?,
        allItemsAreMissing: Boolean?,
        itemNotShownInApp: Boolean?,
        nothingShippedNumber: String?
    ) = feedbackMonitoring.trackReportIncorrectInfoSubmitted(
        type,
        orderId,
        merchantId,
        merchantName,
        shipmentIds,
        shipmentStatuses,
        carrierId,
        customReportedMerchantName,
        compromisedDomain,
        overrideCarrierName,
        wrongCarrier,
        trackingStatusIsWrong,
        trackingTimeIsWrong,
        trackingLocationIsWrong,
        trackingDatesAreWrong,
        productImageIsWrong,
        productDescriptionIsWrong,
        quantityIsWrong,
        allItemsAreMissing,
        itemNotShownInApp,
        nothingShippedNumber
    )

    /**
     * Like the other methods, the thumbs-up event passes merchant name and order id straight
     * through.
     */
    override fun trackThumbsUpCompleted(merchantName: String, orderId: String) =
        feedbackMonitoring.trackThumbsUpCompleted(merchantName, orderId)

    override fun trackThumbsDownContactSupportTapped(merchantName: String, orderId: String) =
        feedbackMonitoring.trackThumbsDownContactSupportTapped(merchantName, orderId)

}
