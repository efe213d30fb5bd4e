package com.soltezo.app.ui.orderInfo

/**
 * State of the order menu (kebab) sheet. The derived reads used by its binding follow the
 * flags the view model writes.
 */
data class KebabUiState(
    val isRenameEnabled: Boolean = false,
    val isRateDeliveryShowing: Boolean = false,
    val isReportIncorrectInfoShowing: Boolean = false,
    val isThanksForYourReviewScreenShowing: Boolean = false,
    val isThumbsUpSelected: Boolean = false,
    val isThumbsDownSelected: Boolean = false,
    val showOtherReasonDialog: Boolean = false,
    val showContactSupportDialog: Boolean = false,
    val willNeedContactSupportDialog: Boolean = false,
    val contactSupportHeaderText: String = "",
    val reportIncorrectInfoNavigation: ReportIncorrectInfoTarget = ReportIncorrectInfoTarget.None,
) {
    val shouldShowRename: Boolean get() = isRenameEnabled
    val shouldShowRateThisDelivery: Boolean get() = isRateDeliveryShowing
    val shouldShowReportIncorrectInfo: Boolean get() = isReportIncorrectInfoShowing
    val showThanksForYourFeedback: Boolean get() = isThanksForYourReviewScreenShowing
}
