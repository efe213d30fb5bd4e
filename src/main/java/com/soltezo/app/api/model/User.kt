/*
 * Holds a user record decoded by a Moshi-generated adapter, where the username and
 * carbon_contributor keys map to renamed properties and absent keys fall back to the Kotlin
 * defaults. The helpers each derive a view of linkedEmails by verification and connection status,
 * and some build on others: parserEmails feeds hasParserEmails, which feeds
 * primaryEmailNotConnectedAndNoParserEmails.
 */
package com.soltezo.app.api.model

import com.soltezo.app.extensions.capitalize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class User(
    val id: String,
    val email: String,
    @Json(name = "username") val basicUsername: String?,
    val firstName: String?,
    val lastName: String?,
    val image: String?,
    val linkedEmails: List<Email>,
    @Json(name = "carbon_contributor") val carbonContributor: Boolean = false,
    val createdOn: Date? = null,
    val signupProvider: String? = null,
    val hasClosedReconnectEmailCard: Boolean = false,
    val hasClosedAMOSuggestionCard: Boolean = false,
    val hasClosedConnectEmailCard: Boolean = false,
    val hasClosedNewFeaturesMapCard: Boolean = false,
    val hasInteractedWithNewFeaturesMapCard: Boolean = false,
    val isUserAmazonSignedIn: Boolean = false,
    val amazonSessionEmailAccountId: String = "",
    val blockedOnAmazonUrl: String = "",
    val hasClosedAmazonSignInMapCard: Boolean = false,
    val hasClosedAmazonSignInOrderHistoryCard: Boolean = false,
    val attemptedToReconnectEmails: List<Email> = listOf(),
    val skippedDispatcherConnection: Boolean = false,
    val lastConnectedEmailsCount: Int = 0,
    val hasSignedIntoAmazonBefore: Boolean = false,
    val hasCompletedProfile: Boolean = false,
    val hasSeenVariableOnboarding: Boolean = false,
    val hasSeenConnectedAccountsWithBadge: Boolean = false,
    val hasClosedConnectPrimaryEmailCard: Boolean = false,
    val hasInteractedWithConnectGmailVariableOnboardingCard: Boolean = false,
    val hasSeenYearInReview: Boolean = false,
    val isAnonymous: Boolean = false,
) {
    fun getEmailAddress(id: String?): String? {
        // Returns the address of the first linked email whose id equals the argument, or null when
        // none matches.
        return linkedEmails.find { it.id == id }?.address
    }

    /**
     * Matched by exact equality with the email field, so this is null when that address is not
     * among linkedEmails.
     */
    val primaryEmail: Email?
        get() = linkedEmails.find { it.address == email }

    fun connectedAndVerifiedEmails(): ArrayList<Email> {
        // filterTo builds a new ArrayList on each call, so changes a caller makes to it do not
        // reach linkedEmails.
        return linkedEmails.filterTo(ArrayList()) { it.isVerified && it.connection_status == EmailConnectionStatus.CONNECTED }
    }

    fun connectedEmails(): ArrayList<Email> {
        return linkedEmails.filterTo(ArrayList()) { it.connection_status == EmailConnectionStatus.CONNECTED }
    }

    fun didFinishEmailVerification(email: String): Boolean {
        return linkedEmails.filter { it.isVerified && it.address == email }.any()
    }

    /**
     * The provider check runs only on emails that are both verified and DISCONNECTED, since the
     * status filter comes first.
     */
    fun disconnectedEmailsThatCanReconnect(isProviderSupported: (provider: EmailProvider) -> Boolean): ArrayList<Email> {
        return linkedEmails.filter {
            (it.isVerified && it.connection_status == EmailConnectionStatus.DISCONNECTED)
        }.filterTo(ArrayList()) {
            isProviderSupported(it.provider)
        }
    }

    val fullName: String
        get() {
            val firstNameCapitalized = (firstName ?: "").capitalize()
            val lastNameCapitalized = (lastName ?: "").capitalize()
            // Trimming removes the joining space when a part is missing: a null first name leaves
            // only the last-name part, and both null give an empty string.
            return "$firstNameCapitalized $lastNameCapitalized".trim()
        }

    val verifiedEmails: ArrayList<Email>
        get() = linkedEmails.filterTo(ArrayList()) { it.isVerified }

    fun hasParserEmails(): Boolean {
        return parserEmails().any()
    }

    // Only verified staff addresses, excluding deleted and store-review accounts, unlock the developer menu.
    fun isAllowedToOpenDevMenu(): Boolean {
        val routeEmails = verifiedEmails.filter { it.address.endsWith("@devteam.example") }
        // all is true on an empty list, so a user with no verified staff-domain address gets
        // false. A single staff address that is neither deleted_ nor the store-review one is
        // enough for true.
        return !routeEmails.all { it.address.contains("deleted_") || it.address == "appstoretesting@devteam.example" }
    }

    fun parserEmails(): ArrayList<Email> {
        return linkedEmails.filterTo(ArrayList()) {
            // Unverified emails are left out, as are NOT_ENABLED emails and any other status.
            it.isVerified && (
                    it.connection_status == EmailConnectionStatus.CONNECTED ||
                            it.connection_status == EmailConnectionStatus.CONNECTION_PENDING ||
                            it.connection_status == EmailConnectionStatus.DISCONNECTED
                    )
        }
    }

    fun primaryEmailNotConnectedAndNoParserEmails(): Boolean {
        // Without a primary email the result is false, even when there are no parser emails.
        val primaryEmail = primaryEmail ?: return false
        return primaryEmail.connection_status == EmailConnectionStatus.NOT_ENABLED && !hasParserEmails()
    }
}
