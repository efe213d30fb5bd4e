/*
 * Maps server error code strings to enum constants. Each constant can carry a string resource to
 * show instead of the server text, and a flag for errors that affect app stability. serverMessage
 * is a mutable field, so a value written to it is seen by every user of that constant.
 */
package com.soltezo.app.api.model.response

import com.soltezo.app.R

enum class RouteApiErrorCode(
    val code: String,
    val customMessage: Int? = null,
    val affectsAppStability: Boolean = false
) {
    EMAIL_TAKEN(code = "20002"),
    INCORRECT_EMAIL_OR_PASSWORD(code = "20009"),
    INVALID_VERIFICATION_CODE(code = "20018"),
    PAYLOAD_TOO_LARGE(code = "20026", customMessage = R.string.error_profile_image_too_large),
    INVALID_TRACKING_NUMBER(code = "21002", customMessage = R.string.invalid_tracking_number),
    ORDER_NOT_FOUND_ON_HTML(code = "21004"),
    TRACKING_NUMBER_ALREADY_EXISTS(code = "21006"),
    MISSING_TRACKING_NUMBER(code = "21011", customMessage = R.string.empty_tracking_number),
    EMAIL_NOT_VERIFIED(code = "20013"),
    EMAIL_LINK_ALREADY_EXISTS(code = "20020"),
    /**
     * The resource here is passed by position, so it binds to customMessage, the second
     * constructor parameter.
     */
    ITEM_NOT_FOUND(code = "21017", R.string.tracking_number_already_connected),
    FAILED_TO_FETCH_ORDER_RECOMMENDATIONS(code = "21020", affectsAppStability = true),
    ORDER_SHARED_BY_ANOTHER_USER(code = "21024", customMessage = R.string.error_order_shared_by_another_user),
    ORDER_SHARE_LINK_EXPIRED(code = "21025");
    // Error description returned by the server
    var serverMessage: String = ""

    companion object {}
}
