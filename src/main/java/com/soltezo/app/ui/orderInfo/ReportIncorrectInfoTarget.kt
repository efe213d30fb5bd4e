package com.soltezo.app.ui.orderInfo

/** Feedback screen the order menu opens next; None when no report is pending. */
enum class ReportIncorrectInfoTarget {
    None, CancelledOrder, CancelledOrderReason, CancelledOrderAirpods, CancelledOrderStatus, CancelledOrderTitle,
    PackageDeliveredButNotShippedFeedback, PackageDeliveredButNotShipped, PackageDeliveredButNotHome,
    ShippingAddress, Items, Status, EstimatedDeliveryDate, TrackingLink, OrderTitle
}

/** An info popup the order menu shows once. */
data class ShowInfoPopUp(val title: String, val message: String, val buttonLabel: String)
