/*
 * Shows the transferring-to-claim screen and, when its content's completion callback runs, picks
 * the next destination from the isDamagedFlow argument and the phone-verification check, and
 * records a claim-started event on damaged paths. onViewCreated copies item counts from the
 * flow-wide view model into this screen's view model so the callback can report them.
 */
package com.soltezo.app.ui.resolve.claimBlocking.transferringToClaim

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.resolve.model.enums.ClaimType
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import com.soltezo.app.ui.resolve.model.ShippingIssue
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransferringToClaimFragment : Hilt_TransferringToClaimFragment() {

    /**
     * Scoped to issueResolutionNavGraph, so this instance is shared with the other screens of that
     * graph; it supplies the edited-item counts read in onViewCreated.
     */
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)
    /**
     * Scoped to this fragment; it holds the navigation arguments, the active claim data and the
     * counts sent with the claim-started event.
     */
    override val viewModel: TransferringToClaimViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        TransferringToClaimMain {
            // Once the animation finishes, continue to the shipping issue screen or, for damaged items,
            // to phone verification or the damaged item screen.
            val navDirection = when {
                // Non-damaged flows go straight to the shipping issue screen and report no
                // claim-started event.
                !viewModel.args.isDamagedFlow -> {
                    ActionOnlyNavDirections(R.id.action_transferringToClaimFragment_to_shippingIssueFragment)
                }

                // Both damaged branches report the same claim-started event; phone verification is
                // chosen whenever the check on the active claim passes, otherwise the damaged item
                // screen.
                viewModel.shouldShowPhoneVerification(viewModel.activeClaimData) -> {
                    viewModel.reportClaimStartedEvent(
                        viewModel.activeClaimData.data.merchantName,
                        ClaimType.DAMAGED,
                        viewModel.activeClaimData.data.getTotalPriceOfItems(),
                        viewModel.numberOfUniqueItems,
                        viewModel.quantity
                    )
                    TransferringToClaimFragmentDirections
                        .ActionTransferringToClaimFragmentToPhoneVerification(
                            claimType = ShippingIssue.DAMAGED.toClaimType()
                        )
                }

                else -> {
                    viewModel.reportClaimStartedEvent(
                        viewModel.activeClaimData.data.merchantName,
                        ClaimType.DAMAGED,
                        viewModel.activeClaimData.data.getTotalPriceOfItems(),
                        viewModel.numberOfUniqueItems,
                        viewModel.quantity
                    )

                    ActionOnlyNavDirections(R.id.action_transferringToClaimFragment_to_damagedItemFragment)
                }
            }

            // postValue hands the wrapped direction to the navigation LiveData, which delivers it
            // on the main thread, so this also works if the callback runs off it.
            viewModel._navigation.postValue(Event(navDirection))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: if numberOfItemsEdited has keys for two items, numberOfUniqueItems becomes 2,
        // while quantity takes the flow's own numberOfUniqueItems; both must be set before the
        // callback reports them.
        val uniqueItemsEdited = resolveFlowViewModel.numberOfItemsEdited.keys.size
        val totalItemsEdited = resolveFlowViewModel.numberOfUniqueItems

        viewModel.numberOfUniqueItems = uniqueItemsEdited
        viewModel.quantity = totalItemsEdited
    }
}
