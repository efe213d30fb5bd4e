/*
 * Turns a TrackOrderFeedbackReportIncorrectInfoSubmitButtonTapped event into a flat map of string
 * parameters when invoked as a function. Seven keys, from type through carrier_name, are always
 * written. The remaining keys appear only when the matching event property is non-null, so the
 * size of the map depends on what the user reported.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building TrackOrderFeedbackReportIncorrectInfoSubmitButtonTapped event parameters.
 */
class TrackOrderFeedbackReportIncorrectInfoSubmitButtonTappedEventParams(
    private val tapped: TrackEvent.TrackOrderFeedbackReportIncorrectInfoSubmitButtonTapped,
) : () -> Any {
    override fun invoke(): Any {
        // Typed as String to String, so every value written below has to be text or be converted
        // to text first.
        val params = mutableMapOf<String, String>()
        params["type"] = tapped.type.value
        params["order_id"] = tapped.orderId
        params["merchant_id"] = tapped.merchantId
        params["merchant_name"] = tapped.merchantName
        // Lists are flattened into one string separated by a comma and a space, so ["s1", "s2"]
        // becomes "s1, s2". An empty list still writes the key, with an empty value.
        tapped.shipmentIdList.joinToString(", ").also { params["shipment_id_list"] = it }
        tapped.shipmentStatusList.joinToString(", ").also { params["shipment_status_list"] = it }
        params["carrier_name"] = tapped.carrierName
        // From here on each property is nullable. A null leaves its key out entirely instead of
        // writing a placeholder, and values that are not strings are stored through toString().
        tapped.correctedMerchantName?.also { params["corrected_merchant_name"] = it }
        tapped.merchantImageWrong?.also { params["merchant_image_wrong"] = it.toString() }
        tapped.correctedCarrierName?.also { params["corrected_carrier_name"] = it }
        tapped.carrierIsWrongIssue?.also { params["carrier_is_wrong_issue"] = it.toString() }
        tapped.statusIsWrongOrNotUpdatingIssue?.also { params["status_is_wrong_or_not_updating_issue"] = it.toString() }
        tapped.timesAreWrongIssue?.also { params["times_are_wrong_issue"] = it.toString() }
        tapped.locationIsWrongIssue?.also { params["location_is_wrong_issue"] = it.toString() }
        tapped.incorrectTrackingNumberIssue?.also { params["incorrect_tracking_number_issue"] = it.toString() }
        tapped.itemImageWrongIssue?.also { params["item_image_wrong_issue"] = it.toString() }
        tapped.itemDescriptionWrongIssue?.also { params["item_description_wrong_issue"] = it.toString() }
        tapped.extraItemIssue?.also { params["extra_item_issue"] = it.toString() }
        tapped.duplicateItemIssue?.also { params["duplicate_item_issue"] = it.toString() }
        tapped.itemNotShownInAppIssue?.also { params["item_not_shown_in_app_issue"] = it.toString() }
        tapped.nothingMailedAdditionalInfo?.also { params["nothing_mailed_additional_info"] = it }
        return params
    }
}
