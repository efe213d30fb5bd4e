/*
 * Polls the backend for an email address's connection status and exposes the results as a cold
 * flow. The provider is looked up from the address's domain to pick a list of wait times. Each
 * wait is followed by a user refresh, and the matching linked email is emitted. Polling stops
 * early on a settled status, and a trailing null marks either a lookup failure or an exhausted
 * schedule.
 */
package com.soltezo.app.ui.emailConnection

import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.util.DateTimeProviderImpl
import com.soltezo.app.core.repositories.ConnectEmailRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class EmailParserConnectionUseCaseImpl @Inject constructor(
    private val sessionManager: SessionManager,
    private val connectEmailRepository: ConnectEmailRepository,
) :EmailParserConnectionUseCase
{
    private val dateTimeProvider: DateTimeProviderImpl = DateTimeProviderImpl

    // Every collector triggers a fresh provider lookup and its own polling run.
    override fun receiveUpdates(email: String): Flow<Email?> = flow {
        collectConnectionUpdates(email)
    }

    private suspend fun FlowCollector<Email?>.collectConnectionUpdates(email: String) {
        // The domain is the text after the last @, and an address without @ is sent whole.
        val provider = connectEmailRepository.getProvider(email.split("@").last()).let {
            if (it is DataResult.Failure) {
                emit(null)
                // A failed provider lookup emits one null and ends the flow without any polling.
                return
            }

            (it as DataResult.Success).value.provider
        }

        // GMAIL is tested before the Microsoft check, and any provider not listed falls back to
        // OTHER.
        val timings = when {
            provider == EmailProvider.GMAIL -> EmailProviderCheckConnectionTiming.GMAIL
            provider.isMicrosoft() -> EmailProviderCheckConnectionTiming.MICROSOFT
            provider == EmailProvider.YAHOO -> EmailProviderCheckConnectionTiming.YAHOO
            provider == EmailProvider.AOL -> EmailProviderCheckConnectionTiming.AOL
            provider == EmailProvider.IMAP -> EmailProviderCheckConnectionTiming.IMAP
            provider == EmailProvider.ICLOUD -> EmailProviderCheckConnectionTiming.ICLOUD
            else -> EmailProviderCheckConnectionTiming.OTHER
        }.timings

        // Poll the user's linked emails once per timing until the connection settles
        timings.forEach { waitSecond ->
            dateTimeProvider.getSystemTime()
            // Each timing is in seconds, so a value of 5 suspends for 5,000 ms before the refresh.
            delay(1_000 * waitSecond.toLong())
            sessionManager.refreshUser()
                .also {
                    // A failed refresh skips only this step, and polling moves on to the next
                    // timing without emitting.
                    if (it is DataResult.Failure) return@forEach

                    (it as DataResult.Success).value
                        .linkedEmails
                        .find { email.equals(it.address) }
                        .let {
                            // Emits null when the refreshed user has no linked email equal to the
                            // address.
                            emit(it)

                            if (it?.connection_status == EmailConnectionStatus.CONNECTED ||
                                it?.connection_status == EmailConnectionStatus.CONNECTION_FAILED
                            ) {
                                // Returns from the whole function, so neither the later timings
                                // nor the trailing null run.
                                return
                            }
                        }
                }
        }

        // Reached only after every timing has run without a settled status.
        emit(null)
    }
}
