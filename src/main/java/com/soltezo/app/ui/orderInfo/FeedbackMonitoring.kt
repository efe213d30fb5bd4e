package com.soltezo.app.ui.orderInfo

import com.soltezo.app.analytics.events.ReportIncorrectInfoType
import com.soltezo.app.analytics.events.ThumbsDownFeedbackType
import com.soltezo.app.analytics.events.ThumbsDownPopupScreenType

/**
 * Analytics hooks for order feedback flows. Implementations only report events and return nothing
 * to the caller.
 */
interface FeedbackMonitoring {
    fun trackThumbsUpCompleted(merchantName: String, orderId: String)
    fun trackThumbsDownStarted(merchantName: String, orderId: String)
    fun trackThumbsDownCompleted(
        merchantName: String,
        orderId: String,
        submitFeedback: ThumbsDownFeedbackType
    )
    fun trackThumbsDownContactSupportTapped(merchantName: String, orderId: String)
    fun trackThumbsDownOtherCompleted(merchantName: String, orderId: String, feedback: String?)
    fun trackThumbsDownSkipTapped(currentPopup: ThumbsDownPopupScreenType)
    /**
     * The null defaults live on the interface, and Kotlin overrides inherit them. Callers need to
     * pass only type through carrierName; anything omitted is reported as null.
     */
    fun trackReportIncorrectInfoSubmitted(
        type: ReportIncorrectInfoType,
        orderId: String,
        merchantId: String,
        merchantName: String,
        shipmentIdList: List<String>,
        shipmentStatusList: List<String>,
        carrierName: String,
        notes: String? = null,
        isCorrect: Boolean? = null,
        correctedValue: String? = null,
        flag1: Boolean? = null,
        flag2: Boolean? = null,
        flag3: Boolean? = null,
        flag4: Boolean? = null,
        flag5: Boolean? = null,
        flag6: Boolean? = null,
        flag7: Boolean? = null,
        flag8: Boolean? = null,
        flag9: Boolean? = null,
        flag10: Boolean? = null,
        otherText: String? = null
    )
}
