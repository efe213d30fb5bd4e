/*
 * Turns an email record into an account row by mapping its connection status and a few UI flags to
 * a label, an icon, a key and the controls the row shows: a connect button, a progress bar or an
 * info button. Most derived properties are getters, recomputed from the email and flags on each
 * read. Only key and providerIcon are fixed at construction. Equality, hashing and the text form
 * cover the email plus all five flags. So two entries for the same email in different UI states
 * compare unequal.
 */
package com.soltezo.app.profile.accounts

import com.soltezo.app.R
import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailConnectionStatus

class EmailEntry(
    val email: Email,
    override val isSupportedProvider: Boolean = true,
    val isTemporarilyNotSupported: Boolean = false,
    override val isInDeleteMode: Boolean = false,
    override val isPerformingOperation: Boolean = false,
    override val isDeletable: Boolean = true,
) : AccountEntry() {
    override val accountName: String
        get() = email.address
    override val key: String = email.id
    override val providerIcon: Int = email.provider.noPaddingImageRes

    override val connectionLabelRes: Int
        get() = when (email.connection_status) {
            EmailConnectionStatus.CONNECTED -> R.string.connected
            EmailConnectionStatus.CONNECTION_PENDING -> R.string.connecting_three_dots
            else -> if (isSupportedProvider) {
                R.string.disconnected
            } else if (isTemporarilyNotSupported) {
                R.string.temporarily_unavailable
            } else {
                R.string.email_provider_not_yet_supported
            }
        }

    override val isConnected: Boolean
        get() = email.connection_status == EmailConnectionStatus.CONNECTED

    override val isConnecting: Boolean
        get() = email.connection_status == EmailConnectionStatus.CONNECTION_PENDING
    /**
     * Shown only outside delete mode, for a supported provider, while no operation runs, and when
     * the status is one of these four not-connected states; pending states get the progress bar
     * instead.
     */
    override val showConnectButton: Boolean
        get() = !isInDeleteMode &&
            !showInfoButton &&
            isSupportedProvider &&
            (
            email.connection_status == EmailConnectionStatus.NOT_ENABLED ||
                    email.connection_status == EmailConnectionStatus.DISCONNECTED ||
                    email.connection_status == EmailConnectionStatus.TERMINATED ||
                    email.connection_status == EmailConnectionStatus.CONNECTION_FAILED
                    ) &&
            !isPerformingOperation

    override val showProgressBar: Boolean
        get() = !isInDeleteMode &&
            (
            email.connection_status == EmailConnectionStatus.TERMINATION_PENDING ||
                    email.connection_status == EmailConnectionStatus.CONNECTION_PENDING
                    )

    /**
     * An unsupported provider outside delete mode gets the info button in place of the connect
     * button.
     */
    override val showInfoButton: Boolean
        get() = !isInDeleteMode && !isSupportedProvider

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailEntry) return false

        if (email != other.email) return false
        if (isSupportedProvider != other.isSupportedProvider) return false
        if (isTemporarilyNotSupported != other.isTemporarilyNotSupported) return false
        if (isInDeleteMode != other.isInDeleteMode) return false
        if (isPerformingOperation != other.isPerformingOperation) return false
        if (isDeletable != other.isDeletable) return false

        return true
    }

    /**
     * Folds in the same six values that equals compares, multiplying by 31 at each step, so equal
     * entries hash equally.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + isSupportedProvider.hashCode()
        result = 31 * result + isTemporarilyNotSupported.hashCode()
        result = 31 * result + isInDeleteMode.hashCode()
        result = 31 * result + isPerformingOperation.hashCode()
        result = 31 * result + isDeletable.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmailEntry(email=$email, isSupportedProvider=$isSupportedProvider, isTemporarilyNotSupported=$isTemporarilyNotSupported, isInDeleteMode=$isInDeleteMode, isPerformingOperation=$isPerformingOperation, isDeletable=$isDeletable)"
    }
}
