/*
 * Shows the connected email accounts screen for a view model. Three flows are collected into a
 * ConnectedAccountsState, error messages from the view model appear as toasts, and the list sits
 * inside a swipe-refresh container that only displays the loading state. Clicks on list items go
 * back to the view model. The add-account click branches on the provider's first connection step.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.soltezo.app.R
import com.soltezo.app.extensions.toast
import com.soltezo.app.feature.email.connection.GetConnectionFirstStepUseCase.Companion.FirstConnectionStep
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun ConnectedAccountsMain(
	viewModel: ConnectedAccountsViewModel
) {
	// This is rebuilt on each recomposition. Until the flows emit, entries read as null, loading
	// as false and providers as empty.
	val state = ConnectedAccountsState(
		emailEntriesState = viewModel.accountEntries.collectAsState(null),
		isLoadingState = viewModel.isLoading.collectAsState(false),
		providers = viewModel.providers.collectAsState(emptyList())
	)

	// Register the view model as a lifecycle observer once the screen is created
	val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
	// The effect is keyed on the lifecycle owner, so a new owner gets a fresh observer and the old
	// one is removed in onDispose.
	DisposableEffect(lifecycleOwner.value, Unit) {
		val lifecycle = lifecycleOwner.value.lifecycle
		val observer = LifecycleEventObserver { owner, event ->
			if (event == Lifecycle.Event.ON_CREATE) {
				owner.lifecycle.addObserver(viewModel)
			}
		}
		// A lifecycle brings a newly added observer up to its current state, so ON_CREATE still
		// arrives when the screen is composed after creation.
		lifecycle.addObserver(observer)

		onDispose {
			lifecycle.removeObserver(observer)
		}
	}

	// Show errors in a toast
	val context = LocalContext.current
	LaunchedEffect(Unit) {
		viewModel.showError.collectLatest {
			// Each emission is a string resource id; a null emission is skipped rather than shown.
			context.toast(context.getString(it ?: return@collectLatest))
		}
	}

	// The refresh indicator only mirrors the loading state; swiping triggers nothing
	SwipeRefresh(
		state = rememberSwipeRefreshState(state.isLoading),
		onRefresh = {},
		modifier = Modifier
			.fillMaxSize()
			.background(
				color = colorResource(R.color.background_primary),
				shape = RectangleShape
			)
	) {
		// The callbacks are remembered per view model, so they keep the same identity across
		// recompositions.
		EmailList(
			state = state,
			onShowInfoClick = remember(viewModel) { {
				viewModel.launchUnknownProviderUI(it.displayName, isTemporarilyNotSupported = false)
			} },
			onAddAccountClick = remember(viewModel) { { provider ->
				when (viewModel.getConnectionFirstStep(provider)) {
					// Both unavailable cases open the same screen and differ only in the
					// temporarily-not-supported flag.
					FirstConnectionStep.NOT_AVAILABLE -> {
						viewModel.launchUnknownProviderUI(provider.displayName, isTemporarilyNotSupported = false)
					}
					FirstConnectionStep.TEMPORARILY_NOT_AVAILABLE -> {
						viewModel.launchUnknownProviderUI(provider.displayName, isTemporarilyNotSupported = true)
					}
					// Non-OAuth and Microsoft providers both go to the add-email screen with an
					// empty string.
					FirstConnectionStep.START_NOT_OAUTH -> {
						viewModel.navigateToAddEmail("")
					}
					FirstConnectionStep.START_MICROSOFT_OAUTH -> {
						viewModel.navigateToAddEmail("")
					}
					FirstConnectionStep.START_GMAIL_OAUTH -> {
						// The account chooser intent is handed to collectors of the Gmail start
						// flow, and tryEmit does not suspend.
						viewModel._startGmailOAuth.tryEmit(viewModel.gmailConnectionUseCase.getGoogleChooseAccountIntent())
					}
					FirstConnectionStep.START_YAHOO_OAUTH -> {
						// This runs in the view model's scope on the io dispatcher, so it is not
						// cancelled when this composable leaves.
						viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
							viewModel.handleConnectNewEmail()
						}
					}
				}
			} },
			onConnectAccountClick = viewModel::handleConnectEmailClicked,
			onDeleteAccountClick = viewModel::handleDeleteEmailConfirmation,
			onPrivacyClick = remember(viewModel) { {
				viewModel.deepLinkManager.navigateToDeepLink("route://dataPrivacy")
			} }
		)
	}
}
