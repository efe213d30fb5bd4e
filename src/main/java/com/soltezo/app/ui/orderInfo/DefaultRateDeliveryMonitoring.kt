/*
 * Turns delivery-rating interactions into TrackEvent experimentation events and passes each one to
 * EventManager. Every method sends at most one event and keeps no state between calls, so the
 * calls may come in any order. Apart from the skip event, every event carries the current user's
 * id from SessionManager, read at call time.
 */
package com.soltezo.app.ui.orderInfo

import com.soltezo.app.analytics.events.ThumbsDownFeedbackType
import com.soltezo.app.analytics.events.ThumbsDownPopupScreenType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class DefaultRateDeliveryMonitoring @Inject constructor(
    private val sessionManager: SessionManager,
    private val eventManager: EventManager
) : RateDeliveryMonitoring {
    /**
     * Example: with orderId null and no signed-in user, the event is sent with orderId "" and
     * customerId "".
     */
    override fun trackThumbsUpCompleted(
        merchantName: String,
        orderId: String?,
    ) {
        eventManager.track(
            TrackEvent.ExperimentationRateDeliveryThumbsUpCompleted(
                merchantName = merchantName,
                orderId = orderId.orEmpty(),
                customerId = sessionManager.currentUser?.id ?: "",
            ),
        )
    }

    /**
     * Uses the same fallbacks as the thumbs-up event: a null orderId or a missing user becomes an
     * empty string.
     */
    override fun trackThumbsDownStarted(
        merchantName: String,
        orderId: String?,
    ) {
        eventManager.track(
            TrackEvent.ExperimentationRateDeliveryThumbsDownStarted(
                merchantName = merchantName,
                orderId = orderId.orEmpty(),
                customerId = sessionManager.currentUser?.id ?: "",
            ),
        )
    }

    /**
     * Unlike the sibling methods, this one takes a non-null orderId. It also records which
     * feedback option the user submitted.
     */
    override fun trackThumbsDownCompleted(
        merchantName: String,
        orderId: String,
        submitFeedback: ThumbsDownFeedbackType,
    ) {
        eventManager.track(
            TrackEvent.ExperimentationRateDeliveryThumbsDownCompleted(
                merchantName = merchantName,
                orderId = orderId.orEmpty(),
                customerId = sessionManager.currentUser?.id ?: "",
                submitFeedback = submitFeedback,
            ),
        )
    }

    /**
     * Example: otherFeedback null or "" sends nothing, while "late" sends an event whose reason is
     * "late".
     */
    override fun trackThumbsDownOtherCompleted(
        merchantName: String,
        orderId: String?,
        otherFeedback: String?,
    ) {
        // Only tracked when the user actually typed some feedback.
        otherFeedback?.takeIf { it.isNotEmpty() }?.let {
            eventManager.track(
                TrackEvent.ExperimentationRateDeliveryThumbsDownOtherCompleted(
                    merchantName = merchantName,
                    orderId = orderId.orEmpty(),
                    customerId = sessionManager.currentUser?.id ?: "",
                    reason = it,
                ),
            )
        }
    }

    /**
     * The event carries only the popup that was showing, with no merchant, order or customer
     * fields.
     */
    override fun trackThumbsDownSkipTapped(currentPopup: ThumbsDownPopupScreenType) {
        eventManager.track(
            TrackEvent.ExperimentationRateDeliveryThumbsDownSkipTapped(currentPopup),
        )
    }

    /**
     * A null orderId becomes "", and a missing user gives customerId "".
     */
    override fun trackThumbsDownContactSupportTapped(
        merchantName: String,
        orderId: String?,
    ) {
        eventManager.track(
            TrackEvent.ExperimentationRateDeliveryThumbsDownContactSupportTapped(
                merchantName = merchantName,
                orderId = orderId.orEmpty(),
                customerId = sessionManager.currentUser?.id ?: "",
            ),
        )
    }
}
