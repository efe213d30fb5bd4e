/*
 * How a verification code is delivered; UNKNOWN has no @Json name.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

public enum class PhoneVerificationType {
    @Json(name = "call")
    CALL,

    @Json(name = "sms")
    SMS,

    UNKNOWN;
}
