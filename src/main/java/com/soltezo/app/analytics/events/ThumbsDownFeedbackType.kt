/*
 * Lists thumbs-down feedback reasons, each value being the constant name in lower case with
 * underscores kept, e.g. FEEDBACK_OTHER gives "feedback_other".
 */
package com.soltezo.app.analytics.events

enum class ThumbsDownFeedbackType(val value: String) {
    FEEDBACK_NEVER_ARRIVED("feedback_never_arrived"),
    FEEDBACK_DELAYED_NOTIFICATIONS("feedback_delayed_notifications"),
    FEEDBACK_SHIPPED_LATE("feedback_shipped_late"),
    FEEDBACK_ARRIVED_LATE("feedback_arrived_late"),
    FEEDBACK_WRONG_ITEMS_DISPLAYED("feedback_wrong_items_displayed"),
    FEEDBACK_DUPLICATE_ORDER("feedback_duplicate_order"),
    FEEDBACK_OTHER("feedback_other"),
}
