/*
 * Simulates phone verification results for development without a network. Each call suspends for
 * one second, then picks its result from the inherited activeScenario. requestCode and verifyPhone
 * check different scenarios, so a scenario aimed at one call lets the other succeed. Failures come
 * from getVerificationPhoneError as HTTP 400 errors carrying a JSON body.
 */
package com.soltezo.app.resolve.repositories

import javax.inject.Inject
import javax.inject.Singleton
import android.content.res.AssetManager

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.DeveloperDataSource
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.api.data.RouteErrorCategory
import com.soltezo.app.api.data.scenarios.DefaultTestScenario
import com.soltezo.app.api.data.scenarios.TestScenario
import com.soltezo.app.api.data.scenarios.phoneverification.AlreadyVerified
import com.soltezo.app.api.data.scenarios.phoneverification.InvalidPhoneNumber
import com.soltezo.app.api.data.scenarios.phoneverification.InvalidVerificationCode
import com.soltezo.app.api.data.scenarios.phoneverification.RequestCodeMustWait
import com.soltezo.app.api.data.scenarios.phoneverification.VerificationCodeMustWait
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteApiError
import com.soltezo.app.resolve.model.enums.PhoneVerificationErrorType
import com.squareup.moshi.Moshi

import kotlinx.coroutines.delay

import kotlin.random.Random

@Singleton
class PhoneVerificationStaticDataSource @Inject constructor(
    errorManager: ErrorManager,
    manager: AssetManager,
    moshi: Moshi
) : DeveloperDataSource(
    errorManager,
    manager,
    moshi
) {
    override val dataSourceId: String
        get() = "phone-verification"

    /**
     * DefaultTestScenario matches no branch in either call, so it falls to else and always yields
     * success.
     */
    override fun getSupportedScenarios(): List<TestScenario> {
        return listOf(
            DefaultTestScenario,
            InvalidPhoneNumber,
            InvalidVerificationCode,
            RequestCodeMustWait,
            VerificationCodeMustWait,
            AlreadyVerified
        )
    }

    suspend fun requestCode(): DataResult<Unit> {
        // delay suspends the coroutine rather than blocking its thread, so callers still see a
        // loading state.
        delay(1000)
        // Only InvalidPhoneNumber, RequestCodeMustWait and AlreadyVerified fail here;
        // InvalidVerificationCode and VerificationCodeMustWait reach else and succeed.
        return when (activeScenario) {
            is InvalidPhoneNumber -> getVerificationPhoneError(PhoneVerificationErrorType.INVALID_PHONE_NUMBER)
            is RequestCodeMustWait -> getVerificationPhoneError(PhoneVerificationErrorType.MUST_WAIT)
            is AlreadyVerified -> getVerificationPhoneError(PhoneVerificationErrorType.ALREADY_VERIFIED)
            else -> DataResult.Success(Unit)
        }
    }

    suspend fun verifyPhone(): DataResult<Unit> {
        delay(1000)
        // These branches compare by equality rather than by type with is, so only values equal to
        // these scenarios match.
        return when (activeScenario) {
            InvalidVerificationCode -> getVerificationPhoneError(PhoneVerificationErrorType.INCORRECT_CODE)
            VerificationCodeMustWait -> getVerificationPhoneError(PhoneVerificationErrorType.MUST_WAIT)
            else -> DataResult.Success(Unit)
        }
    }

    /**
     * For INVALID_PHONE_NUMBER the body's invalidReason is "invalid_phone_number"; waitTime is a
     * fresh random Int on each call.
     */
    fun getVerificationPhoneError(type: PhoneVerificationErrorType): DataResult.Failure {
        // Simulated HTTP 400 body with a random wait time and the lowercased error type
        val json = """
            {
                "waitTime": ${Random.nextInt()},
                "invalidReason": "${type.name.lowercase()}"
            }
        """
        // The same 400 status goes both to RouteError and to the wrapped InvalidRouteApiError.
        return DataResult.Failure(
            RouteError(errorManager, RouteErrorCategory.HTTP_ERROR, 400, null,
                RouteApiError.InvalidRouteApiError(400, json)
            )
        )
    }
}
