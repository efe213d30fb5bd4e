/*
 * Contract for phone verification: fetch country codes, request a code of a given delivery type,
 * then verify the number with that code, each as a suspend call returning DataResult.
 */
package com.soltezo.app.resolve.repositories

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.resolve.model.CountryCode
import com.soltezo.app.resolve.model.PhoneVerificationError
import com.soltezo.app.resolve.model.enums.PhoneVerificationType

interface PhoneVerificationRepository {
    suspend fun getCountryCodes(): DataResult<List<CountryCode>>
    suspend fun requestCode(
        platformToken: String,
        phoneNumber: String,
        type: PhoneVerificationType
    ): DataResult<Unit>

    suspend fun verifyPhone(
        platformToken: String,
        phoneNumber: String,
        code: String
    ): DataResult<Unit>
    
    /**
     * Not a suspend call; it turns an error body into PhoneVerificationError, and its result is
     * nullable.
     */
    fun parsePhoneVerificationError(errorJson: String): PhoneVerificationError?
}
