/*
 * Turns delivery-rating feedback (thumbs up, thumbs down and its follow-up steps) and
 * incorrect-info reports into analytics events. Each method builds one TrackEvent from its
 * arguments and hands it to the injected EventManager. Most events also carry the current user's
 * id, which is read from SessionManager at call time. The class keeps no state between calls, so
 * the methods can be called in any order.
 */
package com.soltezo.app.ui.orderInfo

import com.soltezo.app.analytics.events.ReportIncorrectInfoType
import com.soltezo.app.analytics.events.ThumbsDownFeedbackType
import com.soltezo.app.analytics.events.ThumbsDownPopupScreenType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

/**
 * Implements FeedbackMonitoring with no fields beyond the two injected collaborators, so each call
 * only reads the session and forwards at most one event.
 */
class DefaultFeedbackMonitoring @Inject constructor(
    private val sessionManager: SessionManager,
    private val eventManager: EventManager
) : FeedbackMonitoring {
    override fun trackThumbsUpCompleted(merchantName: String, orderId: String) {
        // When no user is signed in, currentUser is null and the id sent is an empty string rather
        // than null, so the event is still tracked.
        eventManager.track(
            TrackEvent.ExperimentationRateDeliveryThumbsUpCompleted(
                merchantName,
                orderId,
                sessionManager.currentUser?.id.orEmpty()
            )
        )
    }

    /**
     * Same payload as the thumbs-up event: the merchant name, the order id and the user id, which
     * may be empty.
     */
    override fun trackThumbsDownStarted(merchantName: String, orderId: String) {
        eventManager.track(
            TrackEvent.ExperimentationRateDeliveryThumbsDownStarted(
                merchantName,
                orderId,
                sessionManager.currentUser?.id.orEmpty()
            )
        )
    }

    /**
     * Adds the chosen ThumbsDownFeedbackType after the user id, and the argument order must match
     * the event's constructor.
     */
    override fun trackThumbsDownCompleted(
        merchantName: String,
        orderId: String,
        submitFeedback: ThumbsDownFeedbackType
    ) {
        eventManager.track(
            TrackEvent.ExperimentationRateDeliveryThumbsDownCompleted(
                merchantName,
                orderId,
                sessionManager.currentUser?.id.orEmpty(),
                submitFeedback
            )
        )
    }

    override fun trackThumbsDownContactSupportTapped(merchantName: String, orderId: String) {
        eventManager.track(
            TrackEvent.ExperimentationRateDeliveryThumbsDownContactSupportTapped(
                merchantName,
                orderId,
                sessionManager.currentUser?.id.orEmpty()
            )
        )
    }

    override fun trackThumbsDownOtherCompleted(merchantName: String, orderId: String, feedback: String?) {
        // Null or empty free text produces no event at all, so callers need not check before
        // calling. A single space is not empty and is still sent. Inside the block, feedback is
        // smart-cast to a non-null String.
        if (!feedback.isNullOrEmpty()) {
            eventManager.track(
                TrackEvent.ExperimentationRateDeliveryThumbsDownOtherCompleted(
                    merchantName,
                    orderId,
                    sessionManager.currentUser?.id.orEmpty(),
                    feedback
                )
            )
        }
    }

    /**
     * Only the popup screen is recorded here, with no merchant, order or user id, so this event
     * cannot be tied to an order.
     */
    override fun trackThumbsDownSkipTapped(currentPopup: ThumbsDownPopupScreenType) {
        eventManager.track(
            TrackEvent.ExperimentationRateDeliveryThumbsDownSkipTapped(
                currentPopup
            )
        )
    }

    /**
     * Callers going through the interface may omit any nullable argument and get null from its
     * defaults. Those nulls are passed on unchanged, not replaced or filtered.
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
    ) {
        // Arguments are passed by position, so adding or reordering a field here or in the event
        // type must keep both lists aligned. Neighbouring types often match, as with the eleven
        // Boolean? flags, so a misplaced value would still compile and land in the wrong field.
        eventManager.track(
            TrackEvent.TrackOrderFeedbackReportIncorrectInfoSubmitButtonTapped(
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
        )
    }
}
