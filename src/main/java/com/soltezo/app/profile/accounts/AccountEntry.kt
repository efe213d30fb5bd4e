/*
 * Declares the sealed base for account list entries, whose subclasses supply a key, name, provider
 * icon and the flags that decide connection state, delete mode and which controls appear.
 */
package com.soltezo.app.profile.accounts

sealed class AccountEntry {
    abstract val key: String
    abstract val accountName: String
    abstract val providerIcon: Int
    abstract val isInDeleteMode: Boolean
    abstract val isSupportedProvider: Boolean
    abstract val isConnected: Boolean
    abstract val isConnecting: Boolean
    abstract val isDeletable: Boolean
    abstract val isPerformingOperation: Boolean
    abstract val showConnectButton: Boolean
    abstract val showInfoButton: Boolean
    abstract val showProgressBar: Boolean

    abstract val connectionLabelRes: Int

}
