package com.soltezo.app.ui.orderInfo

import com.soltezo.app.analytics.events.ReportIncorrectInfoType
import com.soltezo.app.analytics.events.ThumbsDownFeedbackType
import com.soltezo.app.analytics.events.ThumbsDownPopupScreenType

/**
 * Every override passes its arguments to feedbackMonitoring unchanged and in the same order. It
 * adds no behavior, and its result is whatever the delegate returns.
 */
class OrderInfoSharedViewMonitoringImpl(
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
     * Arguments are forwarded by position. Many neighbouring parameters share the types Boolean?
     * and String?, so swapping two would still compile but report values under the wrong field.
     * Keep this order in step with the delegate's signature, and add any new parameter in both
     * places.
     */
    override fun trackReportIncorrectInfoSubmitted(
        type: ReportIncorrectInfoType,
        orderId: String,
        merchantId: String,
        merchantName: String,
        shipmentIdList: List<String>,
        shipmentStatusList: List<String>,
        carrierName: String,
        optionalString1: String?,
        optionalBoolean1: Boolean?,
        optionalString2: String?,
        optionalBoolean2: Boolean?,
        optionalBoolean3: Boolean?,
        optionalBoolean4: Boolean?,
        optionalBoolean5: Boolean?,
        optionalBoolean6: Boolean?,
        optionalBoolean7: Boolean?,
        optionalBoolean8: Boolean?,
        optionalBoolean9: Boolean?,
        optionalBoolean10: Boolean?,
        optionalBoolean11: Boolean?,
        optionalString3: String?
    ) = feedbackMonitoring.trackReportIncorrectInfoSubmitted(
        type,
        orderId,
        merchantId,
        merchantName,
        shipmentIdList,
        shipmentStatusList,
        carrierName,
        optionalString1,
        optionalBoolean1,
        optionalString2,
        optionalBoolean2,
        optionalBoolean3,
        optionalBoolean4,
        optionalBoolean5,
        optionalBoolean6,
        optionalBoolean7,
        optionalBoolean8,
        optionalBoolean9,
        optionalBoolean10,
        optionalBoolean11,
        optionalString3
    )

    override fun trackThumbsUpCompleted(merchantName: String, orderId: String) =
        feedbackMonitoring.trackThumbsUpCompleted(merchantName, orderId)

    override fun trackThumbsDownContactSupportTapped(merchantName: String, orderId: String) =
        feedbackMonitoring.trackThumbsDownContactSupportTapped(merchantName, orderId)

}
