package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.User
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase
import javax.inject.Inject

class ShouldShowEmailBadgeUseCase @Inject constructor(private val getEmailProviderStatus: GetEmailProviderStatusUseCase) {

    /**
     * A reconnectable email always shows the badge; the seen flag only suppresses the
     * primary-email case, and only when checkSeenBadge is true.
     */
    operator fun invoke(currentUser: User, checkSeenBadge: Boolean): Boolean {
        return (
                // a disconnected email can be reconnected when its provider is supported
                currentUser.disconnectedEmailsThatCanReconnect({ getEmailProviderStatus.invoke(it).isSupported() })
                    .any() ||

                        // when checkSeenBadge is set, a badge the user has already seen is not shown again
                        (if (checkSeenBadge) {
                            currentUser.primaryEmailNotConnectedAndNoParserEmails() && !currentUser.hasSeenConnectedAccountsWithBadge
                        } else {
                            currentUser.primaryEmailNotConnectedAndNoParserEmails()
                        })
                )
    }
}
