/*
 * Hosts the connected-accounts Compose screen in a Hilt fragment and links it to Android activity
 * results for mail sign-in. The view model sends Gmail and Yahoo start requests as flows. The
 * fragment collects them in repeating jobs tied to its view lifecycle and starts the matching
 * launcher, whose result goes back into the view model's connection use cases. Gmail takes two
 * launches: an account chooser, then a permissions screen. Edit mode is stored in the view model's
 * saved-state handle under "isInEditMode"; the toolbar menu both writes it and reads it to swap
 * the Edit and Done buttons.
 */
package com.soltezo.app.profile.accounts

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.compose.common.LocalBugReportTool
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.extensions.addRepeatingJob
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ConnectedAccountsFragment :
    Hilt_ConnectedAccountsFragment() {

    override val screenViewedEvent = ScreenViewed.LINKED_EMAILS

    override val composeViewId = R.id.connectedAccountsFragment

    @Inject
    lateinit var bugReportTool: BugReportTool

    val viewModel: ConnectedAccountsViewModel by viewModels()

    override val showToolbar = true

    @Composable
    override fun FragmentContent() {
        // Any composable under ConnectedAccountsMain can read the injected tool through
        // LocalBugReportTool without it being passed down as a parameter.
        CompositionLocalProvider(LocalBugReportTool provides bugReportTool) {
            ConnectedAccountsMain(viewModel = viewModel)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is bound to the view lifecycle, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        requireActivity().addMenuProvider(menu, viewLifecycleOwner)

        viewLifecycleOwner.addRepeatingJob {
            // Each edit-mode change invalidates the menu, so onPrepareMenu runs again and reads
            // the new value.
            viewModel.isInEditModeFlow.collectLatest {
                requireActivity().invalidateOptionsMenu()
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.startGmailOAuth.collect {
                chooseGmailLauncher.launch(it)
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.startYahooOAuth.collect { loginHint ->
                val intent = viewModel.yahooConnectionUseCase.getYahooOAuthIntent(requireContext(), loginHint)
                yahooOAuthLauncher.launch(intent)
            }
        }
    }

    /**
     * Launchers are registered as property initializers because registration must happen before
     * the fragment is created; they are only launched later, from collectors started in
     * onViewCreated.
     */
    private val gmailPermissionsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            viewModel.gmailConnectionUseCase(
                owner = this,
                result = result,
                successSource = viewModel.getSuccessSource(),
            )
        }

    private val chooseGmailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            viewModel.gmailConnectionUseCase.handleChooseGmailResult(
                owner = this,
                result = result,
                onChooseSuccess = { intent -> gmailPermissionsLauncher.launch(intent) },
                onError = { _, _ -> },
            )
        }

    private val yahooOAuthLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            viewModel.yahooConnectionUseCase(
                owner = this,
                result = result,
                successSource = viewModel.getSuccessSource(),
            )
        }

    private val menu = object : MenuProvider {
        override fun onCreateMenu(
            menu: Menu,
            menuInflater: MenuInflater
        ) {
            menuInflater.inflate(R.menu.menu_connected_accounts, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            // If the key has never been set, this returns early and both items keep the visibility
            // set in the menu resource.
            val isInEditMode = viewModel.handle.get<Boolean>("isInEditMode") ?: return
            menu.findItem(R.id.editButton).isVisible = !isInEditMode
            menu.findItem(R.id.doneButton).isVisible = isInEditMode
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.editButton -> {
                    viewModel.handle["isInEditMode"] = true
                    return true
                }
                R.id.doneButton -> {
                    viewModel.handle["isInEditMode"] = false
                    return true
                }
            }
            // Returning false for any other id lets other menu providers or the activity handle
            // that item.
            return false
        }
    }
}
