package com.soltezo.app.profile.accounts

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

class ConnectedAccountsState(
	emailEntriesState: State<AccountEntry?>,
	isLoadingState: State<Boolean>,
	providers: State<List<EmailProviderAndDescription>?>
) {
	/**
	 * Each property reads its State on access, so readers recompose on change.
	 */
	val accountEntries by emailEntriesState
	val isLoading by isLoadingState
	val providers by providers
}
