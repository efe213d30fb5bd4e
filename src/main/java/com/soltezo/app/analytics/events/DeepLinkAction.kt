/*
 * Maps a deep-link event to four analytics properties. It also holds an action that forwards a
 * merchant-name-is-wrong tap, with its matching feedback value, to the report view model.
 */
package com.soltezo.app.analytics.events

import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum
import com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel

class DeepLinkAction(
    private val deepLink: TrackEvent.DeepLink
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        return buildMap {
            put("Type", deepLink.type.value)
            // Both flags are sent as "true" or "false" text, while the type is sent as its value.
            put("OneLink", "${deepLink.isOneLink}")
            put("isAuthenticated", "${deepLink.isAuthenticated}")
            put("Url", deepLink.url)
        }
    }
}

class MerchantNameIsWrongAction(
    private val viewModel: ReportIncorrectInfoViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handleOptionClicked(TappedAction.MERCHANT_NAME_IS_WRONG, FeedbackEnum.MERCHANT_NAME_IS_WRONG)
    }
}
