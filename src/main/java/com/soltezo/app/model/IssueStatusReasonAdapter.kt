/*
 * Translates the API's snake_case issue-status-reason strings into IssueStatusReason constants
 * when JSON is read, and constants back into strings when it is written, through Moshi's
 * annotation-based adapter methods. Reading matches case-insensitively against a fixed table and
 * never fails. Writing takes each constant's value property, so the two directions agree only
 * while those values equal the strings in this table.
 */
package com.soltezo.app.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.Locale

/**
 * Has no fields; Moshi calls these methods only once an instance is added to its builder, and then
 * uses them wherever an IssueStatusReason is parsed or serialised.
 */
class IssueStatusReasonAdapter {
    /**
     * Lowercasing with Locale.ROOT keeps matching independent of the device language, so
     * "LOST_ORDER_ARRIVED" and "Lost_Order_Arrived" both give LOST_ORDER_ARRIVED. Nothing else is
     * normalised, so " lost_order_arrived" with a leading space, or "lost-order-arrived", falls
     * through to UNKNOWN. Matching is exact rather than by prefix, which keeps resolve_refund and
     * resolve_refund_paypal apart.
     */
    @FromJson
    fun fromJson(issueStatusReason: String): IssueStatusReason {
        // Unrecognised values map to UNKNOWN instead of failing the parse
        return when (issueStatusReason.lowercase(Locale.ROOT)) {
            "lost_order_arrived" -> IssueStatusReason.LOST_ORDER_ARRIVED
            "lost_order_picked_up" -> IssueStatusReason.LOST_ORDER_PICKED_UP
            "resolve_replace" -> IssueStatusReason.RESOLVE_REPLACE
            "exceeded_max_delivered_hours" -> IssueStatusReason.EXCEEDED_MAX_DELIVERED_HOURS
            "stolen_below_or_same_as_auto_approve_max_reason" -> IssueStatusReason.STOLEN_BELOW_OR_SAME_AS_AUTO_APPROVE_MAX_REASON
            "general_timeframe" -> IssueStatusReason.GENERAL_TIMEFRAME
            "general_wrong_missing_items" -> IssueStatusReason.GENERAL_WRONG_MISSING_ITEMS
            "lost_order_was_cancelled" -> IssueStatusReason.LOST_ORDER_WAS_CANCELLED
            "stolen_above_auto_approve_max_reason" -> IssueStatusReason.STOLEN_ABOVE_AUTO_APPROVE_MAX_REASON
            "lost_shipment_above_no_delivery_max_hours" -> IssueStatusReason.LOST_SHIPMENT_ABOVE_NO_DELIVERY_MAX_HOURS
            "no_tracking_above_max_hours" -> IssueStatusReason.NO_TRACKING_ABOVE_MAX_HOURS
            "lost_unfulfilled" -> IssueStatusReason.LOST_UNFULFILLED
            "general_abandoned" -> IssueStatusReason.GENERAL_ABANDONED
            "past_max_file_hours" -> IssueStatusReason.PAST_MAX_FILE_HOURS
            "lost_return_to_sender" -> IssueStatusReason.LOST_RETURN_TO_SENDER
            "lost_shipment_below_or_same_as_auto_approve_max_usd" -> IssueStatusReason.LOST_SHIPMENT_BELOW_OR_SAME_AS_AUTO_APPROVE_MAX_USD
            "lost_wrong_address" -> IssueStatusReason.LOST_WRONG_ADDRESS
            "lost_shipment_above_auto_approve_max_usd" -> IssueStatusReason.LOST_SHIPMENT_ABOVE_AUTO_APPROVE_MAX_USD
            "general_retailer_resolved" -> IssueStatusReason.GENERAL_RETAILER_RESOLVED
            "claim_date_before_delivery_date" -> IssueStatusReason.CLAIM_DATE_BEFORE_DELIVERY_DATE
            "no_tracking_below_or_same_as_max_hours" -> IssueStatusReason.NO_TRACKING_BELOW_OR_SAME_AS_MAX_HOURS
            "general_manual_refund" -> IssueStatusReason.GENERAL_MANUAL_REFUND
            "damaged_manufacturing_defect" -> IssueStatusReason.DAMAGED_MANUFACTURING_DEFECT
            "stolen_below_min_delivered_hours" -> IssueStatusReason.STOLEN_BELOW_MIN_DELIVERED_HOURS
            "stolen_invalid_police_report" -> IssueStatusReason.STOLEN_INVALID_POLICE_REPORT
            "damaged_cosmetic" -> IssueStatusReason.DAMAGED_COSMETIC
            "lost_held_customs_third_party" -> IssueStatusReason.LOST_HELD_CUSTOMS_THIRD_PARTY
            "damaged_below_or_same_as_auto_approve_max_usd" -> IssueStatusReason.DAMAGED_BELOW_OR_SAME_AS_AUTO_APPROVE_MAX_USD
            "resolve_refund" -> IssueStatusReason.RESOLVE_REFUND
            "resolve_refund_paypal" -> IssueStatusReason.RESOLVE_REFUND_PAYPAL
            "lost_shipment_below_no_delivery_min_hours" -> IssueStatusReason.LOST_SHIPMENT_BELOW_NO_DELIVERY_MIN_HOURS
            "general_manual_reorder" -> IssueStatusReason.GENERAL_MANUAL_REORDER
            "lost_shipment_last_checkpoint_after_claim_created_date" -> IssueStatusReason.LOST_SHIPMENT_LAST_CHECKPOINT_AFTER_CLAIM_CREATED_DATE
            "stolen_above_no_police_max_usd" -> IssueStatusReason.STOLEN_ABOVE_NO_POLICE_MAX_USD
            "damaged_above_auto_approve_max_usd" -> IssueStatusReason.DAMAGED_ABOVE_AUTO_APPROVE_MAX_USD
            else -> IssueStatusReason.UNKNOWN
        }
    }

    /**
     * Null passes straight through as null. Because reading discards the raw text, a value that
     * was read as UNKNOWN is written back from UNKNOWN's own value, not from the string that
     * arrived.
     */
    @ToJson
    fun toJson(issueStatusReason: IssueStatusReason?): String? {
        return issueStatusReason?.value
    }
}
