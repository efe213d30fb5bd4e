/*
 * Wraps the screen's Compose State holders behind delegated properties, so each read returns the
 * holder's current value.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.soltezo.app.api.model.EmailProvider

class ConnectedAccountsState(
	emailEntriesState: State<List<EmailEntry>?>,
	isLoadingState: State<Boolean>,
	providers: State<List<EmailProvider>>
) {
	val emailEntries by emailEntriesState
	val isLoading by isLoadingState
	val providers by providers
}
