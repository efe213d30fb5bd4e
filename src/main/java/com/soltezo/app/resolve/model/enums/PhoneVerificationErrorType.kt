/*
 * Error kinds the phone verification flow can report, each tied to a snake-case JSON name.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

public enum class PhoneVerificationErrorType {
  @Json(name = "incorrect_code")
  INCORRECT_CODE,
  @Json(name = "invalid_phone_number")
  INVALID_PHONE_NUMBER,
  @Json(name = "must_wait")
  MUST_WAIT,
  @Json(name = "already_verified")
  ALREADY_VERIFIED
}
