/*
 * Builds and submits a claim for the final step of an issue-resolution flow. The flow's shared
 * view model holds what earlier screens collected. Each time it emits a selected item, that item
 * and its counts are copied into this screen's view model, and a claim request is assembled from
 * the flow state. The request is sent only when the pre-assessment id, claim type, preferred
 * resolution and selected item are all present.
 */
package com.soltezo.app.ui.resolve.submittingClaim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentResolveFlowSubmittingClaimBinding
import com.soltezo.app.resolve.model.CreateClaimItem
import com.soltezo.app.resolve.model.CreateClaimRequest
import com.soltezo.app.resolve.model.RemedyConfig
import com.soltezo.app.resolve.model.enums.ClaimType
import com.soltezo.app.resolve.model.enums.CustomerPreferredResolutionType
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubmittingClaimFragment : Hilt_SubmittingClaimFragment() {
    private var _binding: FragmentResolveFlowSubmittingClaimBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the issueResolutionNavGraph, so every screen in that graph reads the same instance
     * and its collected answers.
     */
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(
        R.id.issueResolutionNavGraph
    )

    override val viewModel: SubmittingClaimViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass view is what gets returned; this screen's binding root goes to
        // loadCustomView instead.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentResolveFlowSubmittingClaimBinding.inflate(inflater, container, false)
        loadCustomView(binding.root)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it holds no views from the destroyed hierarchy.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Lets data-binding expressions observe LiveData for the view's lifetime.
            lifecycleOwner = viewLifecycleOwner
        }

        // Runs for each emitted selected item and submits once per emission that has all required
        // data.
        resolveFlowViewModel.selectedItem.observe(viewLifecycleOwner) { issue ->
            viewModel.apply {
                selectedItem = issue
                // Counts order items that have an edited entry (the map's keys); quantity below
                // instead takes the flow's own numberOfUniqueItems.
                numberOfUniqueItems = resolveFlowViewModel.numberOfItemsEdited.keys.size
                quantity = resolveFlowViewModel.numberOfUniqueItems
            }

            val createClaimRequest = with(resolveFlowViewModel) {
                // Prefers the pre-assessment object's id and falls back to the id stored on the
                // claim data.
                val preAssessmentId = activeClaimData.preAssessment?.id
                    ?: activeClaimData.data.preAssessmentId

                val claimType =
                    when (this.claimDetailType) {
                        ClaimDetailType.DAMAGED -> ClaimType.DAMAGED
                        ClaimDetailType.LOST -> ClaimType.LOST
                        ClaimDetailType.STOLEN -> ClaimType.STOLEN
                        // A missing detail type yields no claim type, which stops the request from
                        // being built.
                        null -> null
                    }

                val preferredResolutionType = this.resolutionPreference?.customerPreferenceType

                // Reads the LiveData's current value rather than the observer's issue argument.
                val selectedIssue = this.selectedItem.value

                // Example: three instances of order item A with an edited count of 2 claim the
                // first two, while an order item with no edited entry claims all its instances.
                if (preAssessmentId.isNotEmpty() &&
                    claimType != null &&
                    preferredResolutionType != null &&
                    selectedIssue != null
                ) {
                    // Per order item, only the number of instances the user edited is claimed
                    val claimItems = selectedIssue.items
                        .groupBy { it.orderItemId }
                        .flatMap { (orderItemId, sameItems) ->
                            sameItems.take(numberOfItemsEdited[orderItemId] ?: sameItems.size)
                        }
                        .map {
                            // The second argument is true only for instances the user marked as
                            // perishable.
                            CreateClaimItem(
                                it.instanceItemId,
                                perishableItemsSelected.contains(it.instanceItemId)
                            )
                        }

                    // PayPal carries the refund email and replacement carries shipping details;
                    // refund and unknown send no remedy config.
                    val remedyConfig =
                        when (preferredResolutionType) {
                            CustomerPreferredResolutionType.PAYPAL ->
                                RemedyConfig(refundToEmail = paypalRefundEmail)
                            CustomerPreferredResolutionType.REPLACE ->
                                RemedyConfig(shippingDetails = shippingDetails)
                            CustomerPreferredResolutionType.UNKNOWN,
                            CustomerPreferredResolutionType.REFUND -> null
                        }

                    CreateClaimRequest(
                        preAssessmentId = preAssessmentId,
                        claimType = claimType,
                        description = description,
                        preferredResolution = preferredResolutionType,
                        instanceItems = claimItems,
                        remedyConfig = remedyConfig,
                        claimBlockingReason = activeClaimData.data.claimBlockingReason,
                        customerProvidedTrackingURL = activeClaimData.userProvidedTrackingUrl,
                        customerProvidedTrackingId = activeClaimData.userProvidedTrackingNumber,
                        customerProvidedCarrierName = activeClaimData.userProvidedCarrierName
                    )
                } else {
                    // If any required value is missing, no request is built and nothing is
                    // submitted.
                    null
                }
            }

            createClaimRequest?.apply {
                // The order id comes from the emitted issue, not from the flow's stored selection.
                viewModel.submitClaim(
                    orderId = issue.orderId,
                    request = this
                )
            }
        }
    }
}
