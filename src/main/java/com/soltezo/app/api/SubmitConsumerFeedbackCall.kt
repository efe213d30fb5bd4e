/*
 * Submits the consumer feedback request as given with a false flag and "1", returning whatever the
 * service returns.
 */
package com.soltezo.app.api

import com.soltezo.app.tracker.repositories.model.ConsumerFeedbackRequest

suspend fun RouteServiceImpl.submitConsumerFeedbackCall(
    feedbackRequest: ConsumerFeedbackRequest
) = routeAppService.submitConsumerFeedback(
    false,
    feedbackRequest,
    1.toString()
)
