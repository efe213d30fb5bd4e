/*
 * Lists the reasons an issue can carry, each pairing a lowercase key with an optional Android
 * string resource for its message. ClaimItem holds one of these as issueStatusReason, alongside
 * issueStatus and consumerIssueType. Every constant's value is its own name in lowercase, and
 * every strRes is the resource named after that value plus _msg, except UNKNOWN, whose strRes is
 * null. No lookup from a key back to a constant is declared here.
 */
package com.soltezo.app.model

import com.soltezo.app.R

/**
 * value is the key string, and strRes is nullable, so any caller showing a message must handle the
 * null that UNKNOWN carries.
 */
enum class IssueStatusReason(val value: String, val strRes: Int?) {
    PAST_MAX_FILE_HOURS("past_max_file_hours", R.string.past_max_file_hours_msg),
    /**
     * Threshold reasons come in pairs, one for ABOVE a limit and one for BELOW_OR_SAME_AS it, so
     * going by the names, a value exactly at the limit belongs to the BELOW_OR_SAME_AS member.
     */
    NO_TRACKING_BELOW_OR_SAME_AS_MAX_HOURS("no_tracking_below_or_same_as_max_hours", R.string.no_tracking_below_or_same_as_max_hours_msg),
    NO_TRACKING_ABOVE_MAX_HOURS("no_tracking_above_max_hours", R.string.no_tracking_above_max_hours_msg),
    /**
     * The LOST_SHIPMENT group mixes limits in hours with limits in USD.
     */
    LOST_SHIPMENT_LAST_CHECKPOINT_AFTER_CLAIM_CREATED_DATE("lost_shipment_last_checkpoint_after_claim_created_date", R.string.lost_shipment_last_checkpoint_after_claim_created_date_msg),
    LOST_SHIPMENT_BELOW_NO_DELIVERY_MIN_HOURS("lost_shipment_below_no_delivery_min_hours", R.string.lost_shipment_below_no_delivery_min_hours_msg),
    LOST_SHIPMENT_ABOVE_NO_DELIVERY_MAX_HOURS("lost_shipment_above_no_delivery_max_hours", R.string.lost_shipment_above_no_delivery_max_hours_msg),
    LOST_SHIPMENT_ABOVE_AUTO_APPROVE_MAX_USD("lost_shipment_above_auto_approve_max_usd", R.string.lost_shipment_above_auto_approve_max_usd_msg),
    LOST_SHIPMENT_BELOW_OR_SAME_AS_AUTO_APPROVE_MAX_USD("lost_shipment_below_or_same_as_auto_approve_max_usd", R.string.lost_shipment_below_or_same_as_auto_approve_max_usd_msg),
    CLAIM_DATE_BEFORE_DELIVERY_DATE("claim_date_before_delivery_date", R.string.claim_date_before_delivery_date_msg),
    EXCEEDED_MAX_DELIVERED_HOURS("exceeded_max_delivered_hours", R.string.exceeded_max_delivered_hours_msg),
    /**
     * The STOLEN reasons repeat the pairing, but the last two end in _REASON rather than _USD, and
     * their keys keep that ending.
     */
    STOLEN_BELOW_MIN_DELIVERED_HOURS("stolen_below_min_delivered_hours", R.string.stolen_below_min_delivered_hours_msg),
    STOLEN_ABOVE_NO_POLICE_MAX_USD("stolen_above_no_police_max_usd", R.string.stolen_above_no_police_max_usd_msg),
    STOLEN_BELOW_OR_SAME_AS_AUTO_APPROVE_MAX_REASON("stolen_below_or_same_as_auto_approve_max_reason", R.string.stolen_below_or_same_as_auto_approve_max_reason_msg),
    STOLEN_ABOVE_AUTO_APPROVE_MAX_REASON("stolen_above_auto_approve_max_reason", R.string.stolen_above_auto_approve_max_reason_msg),
    DAMAGED_BELOW_OR_SAME_AS_AUTO_APPROVE_MAX_USD("damaged_below_or_same_as_auto_approve_max_usd", R.string.damaged_below_or_same_as_auto_approve_max_usd_msg),
    DAMAGED_ABOVE_AUTO_APPROVE_MAX_USD("damaged_above_auto_approve_max_usd", R.string.damaged_above_auto_approve_max_usd_msg),
    /**
     * From here on, the keys name no threshold, covering abandoned, retailer-resolved, cancelled
     * and manual-outcome cases.
     */
    GENERAL_ABANDONED("general_abandoned", R.string.general_abandoned_msg),
    LOST_ORDER_PICKED_UP("lost_order_picked_up", R.string.lost_order_picked_up_msg),
    LOST_ORDER_ARRIVED("lost_order_arrived", R.string.lost_order_arrived_msg),
    GENERAL_RETAILER_RESOLVED("general_retailer_resolved", R.string.general_retailer_resolved_msg),
    GENERAL_TIMEFRAME("general_timeframe", R.string.general_timeframe_msg),
    DAMAGED_COSMETIC("damaged_cosmetic", R.string.damaged_cosmetic_msg),
    DAMAGED_MANUFACTURING_DEFECT("damaged_manufacturing_defect", R.string.damaged_manufacturing_defect_msg),
    STOLEN_INVALID_POLICE_REPORT("stolen_invalid_police_report", R.string.stolen_invalid_police_report_msg),
    LOST_HELD_CUSTOMS_THIRD_PARTY("lost_held_customs_third_party", R.string.lost_held_customs_third_party_msg),
    LOST_WRONG_ADDRESS("lost_wrong_address", R.string.lost_wrong_address_msg),
    LOST_RETURN_TO_SENDER("lost_return_to_sender", R.string.lost_return_to_sender_msg),
    LOST_ORDER_WAS_CANCELLED("lost_order_was_cancelled", R.string.lost_order_was_cancelled_msg),
    LOST_UNFULFILLED("lost_unfulfilled", R.string.lost_unfulfilled_msg),
    GENERAL_WRONG_MISSING_ITEMS("general_wrong_missing_items", R.string.general_wrong_missing_items_msg),
    GENERAL_MANUAL_REFUND("general_manual_refund", R.string.general_manual_refund_msg),
    GENERAL_MANUAL_REORDER("general_manual_reorder", R.string.general_manual_reorder_msg),
    /**
     * The RESOLVE constants name how an issue is resolved: replacement, refund, or refund through
     * PayPal.
     */
    RESOLVE_REPLACE("resolve_replace", R.string.resolve_replace_msg),
    RESOLVE_REFUND("resolve_refund", R.string.resolve_refund_msg),
    RESOLVE_REFUND_PAYPAL("resolve_refund_paypal", R.string.resolve_refund_paypal_msg),
    /**
     * UNKNOWN is the only constant without a message resource.
     */
    UNKNOWN("unknown", null)
}
