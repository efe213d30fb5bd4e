/*
 * Looks up the email for an email key, the provider for that email's domain and, when needed, an
 * order, running all three as concurrent children of one coroutine scope. The provider task waits
 * on the email task, while the order task runs alongside both. A successful provider lookup saves
 * the combined info. The results then go to the matching handleOrderInfoEmailAndProviderResults
 * overload. The scope returns only after every child finishes, and a failure in any child cancels
 * the others.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.database.model.PersonalizedOnboardingInfo
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun WelcomeViewModel.handlePersonalizedCallsAsync(emailKey: String, orderId: String?, merchantName: String?) {
    coroutineScope {
        val emailFromEkeyResponse = async {
            if (devOptions.simulateEkeyToEmailCall) {
                "example@aol.com"
            } else {
                userRepository.getEmailFromEkey(emailKey)
            }
        }
        val providerResponse = async {
            val email = emailFromEkeyResponse.await() ?: return@async null
            val domain = email.split("@").last()
            connectEmailRepository.getProvider(domain)
        }
        // The order is only fetched when no merchant name was supplied
        val orderDetailsResponse = async {
            if (orderId == null || !merchantName.isNullOrBlank()) return@async null
            orderRepository.fetchUnauthedOrderFromServer(orderId)
        }
        val emailFromEkeyResult = emailFromEkeyResponse.await()
        var provider: EmailProvider? = null
        providerResponse.await().let { result ->
            if (result is DataResult.Success) {
                provider = result.value.provider

                onboardingRepository.savePersonalizedOnboardingInfo(
                    PersonalizedOnboardingInfo(
                        emailKey = emailKey,
                        orderId = orderId,
                        merchantName = merchantName,
                        email = emailFromEkeyResult!!,
                        emailProvider = result.value.provider,
                        timeSaved = Date().time
                    )
                )
            }
        }
        // A non-blank merchant name takes priority, and in that case the order task has already
        // returned null without fetching.
        if (!merchantName.isNullOrBlank()) {
            handleOrderInfoEmailAndProviderResults(emailKey, merchantName, emailFromEkeyResult, provider)
        } else if (orderId != null) {
            // With neither a merchant name nor an order id, no handler runs, and any saved
            // onboarding info is the only outcome.
            val orderDetails = orderDetailsResponse.await()
            handleOrderInfoEmailAndProviderResults(emailKey, orderId, orderDetails, emailFromEkeyResult, provider)
        }
    }
}
