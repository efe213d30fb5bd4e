/*
 * Looks up email providers through ConnectEmailRepository and maps its DataResult values to
 * nullable results, so any non-Success result becomes null. setupProviderConnectionInfo reuses
 * fetchProviderConnectionInfo, then builds a ProviderConnectionInfo for the matching provider
 * entry.
 */
package com.soltezo.app.feature.email.connection

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.core.repositories.ConnectEmailRepository
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.core.repositories.model.ProviderConnectionInfoResponse
import javax.inject.Inject

class GetEmailProviderUseCase @Inject constructor(
    private val connectEmailRepository: ConnectEmailRepository,
    val getEmailProviderStatus: GetEmailProviderStatusUseCase,
) {
    suspend operator fun invoke(email: String): EmailProvider? {
        if (email.isBlank()) return null

        val domain = email.split("@").last()
        val result = connectEmailRepository.getProvider(domain)
        return if (result is DataResult.Success) result.value.provider else null
    }

    suspend fun fetchProviderConnectionInfo(): ProviderConnectionInfoResponse? {
        val result = connectEmailRepository.getProviderConnectionInfo()
        return if (result is DataResult.Success) result.value else null
    }

    suspend fun setupProviderConnectionInfo(provider: EmailProvider, authCode: String): ProviderConnectionInfo? {
        val connectionInfo = fetchProviderConnectionInfo()
        // Matches on provider.value and keeps the first entry. A failed fetch, a null providers
        // list or no match all yield null.
        val policyInfo = connectionInfo?.providers?.firstOrNull { it.provider == provider.value }
        val providerConnectionInfo = policyInfo?.let {
            ProviderConnectionInfo(
                provider,
                it.startURL,
                it.steps,
                authCode,
                null,
            )
        }
        return providerConnectionInfo
    }
}
