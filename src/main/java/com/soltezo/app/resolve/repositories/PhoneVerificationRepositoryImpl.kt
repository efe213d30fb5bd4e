/*
 * Implements phone verification over the resolve service, with a dev-options flag that routes code
 * requests and verification to a static data source instead. The flag is checked on every call,
 * and country codes always come from the service regardless of it. Error parsing is local: the
 * error body is decoded with Moshi and any failure yields null.
 */
package com.soltezo.app.resolve.repositories

import javax.inject.Inject
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.model.request.RequestPhoneVerificationRequest
import com.soltezo.app.resolve.model.CountryCode
import com.soltezo.app.resolve.model.PhoneVerificationError
import com.soltezo.app.resolve.model.VerifyPhoneRequest
import com.soltezo.app.resolve.model.enums.PhoneVerificationType
import com.soltezo.app.resolve.repositories.api.ResolveServiceImpl
import com.soltezo.app.resolve.repositories.util.ResolveDevOptions
import com.squareup.moshi.Moshi

class PhoneVerificationRepositoryImpl @Inject constructor(
    private val resolveService: ResolveServiceImpl,
    private val moshi: Moshi,
    private val staticDataSource: PhoneVerificationStaticDataSource,
    private val resolveDevOptions: ResolveDevOptions,
) : PhoneVerificationRepository {

    override suspend fun getCountryCodes(): DataResult<List<CountryCode>> {
        return resolveService.getCountryCodes()
    }

    override suspend fun requestCode(
        platformToken: String,
        phoneNumber: String,
        type: PhoneVerificationType
    ): DataResult<Unit> {
        val request = RequestPhoneVerificationRequest(phoneNumber, type)

        // In mock mode the static source is called with no arguments, so its result does not
        // depend on the number, type or token.
        if (resolveDevOptions.enablePhoneVerificationMockedDataSources) {
            return staticDataSource.requestCode()
        }
        return resolveService.requestPhoneVerification(platformToken, request)
    }

    override suspend fun verifyPhone(
        platformToken: String,
        phoneNumber: String,
        code: String
    ): DataResult<Unit> {
        val request = VerifyPhoneRequest(phoneNumber, code)

        if (resolveDevOptions.enablePhoneVerificationMockedDataSources) {
            return staticDataSource.verifyPhone()
        }
        return resolveService.verifyPhone(platformToken, request)
    }

    /**
     * Catches every Exception, malformed JSON included, and returns null; fromJson can also return
     * null when the body is a JSON null.
     */
    override fun parsePhoneVerificationError(errorJson: String): PhoneVerificationError? = try {
        moshi.adapter(PhoneVerificationError::class.java).fromJson(errorJson)
    } catch (e: Exception) {
        null
    }
}
