/*
 * Runs the edit-shipping-details screen and keeps it in step with a resolve-flow view model shared
 * across the issue-resolution nav graph. When the view is created, it seeds the screen's UI state
 * with the merchant name and, if the shared model already holds shipping details, fills the form
 * fields from them. It then starts two collectors tied to the view lifecycle. One turns navigation
 * targets into navigation, and the other copies each shipping-details emission back into the
 * shared model.
 */
package com.soltezo.app.ui.resolve.shippingDetails

import com.soltezo.app.core.base.ComposeBaseFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.handleNavigation
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.resolve.model.ProtectedShippingDetails
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class EditShippingDetailsFragment : Hilt_EditShippingDetailsFragment() {
    /**
     * Scoped to the nav graph, so every destination in the issue-resolution graph sees the same
     * instance and its shipping details.
     */
    private val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)
    val viewModel: EditShippingDetailsViewModel by viewModels()

    override val screenViewedEvent: ScreenViewed? = null

    @Composable
    override fun FragmentContent() {
        EditShippingDetailsScreen(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val merchantName = viewModel.activeClaimData.data.merchantName
        val shippingDetails: ProtectedShippingDetails? = resolveFlowViewModel.shippingDetails
        // With no stored details, only the merchant name is set, and the form fields keep their
        // default values.
        if (shippingDetails == null) {
            viewModel._uiState.update { it.copy(merchantName = merchantName) }
        } else {
            // Prefill the form with the shipping details already held by the resolve flow
            viewModel._uiState.update {
                // Only each field's value is replaced, and the other properties of the existing
                // field are kept; a null detail such as zip becomes an empty string.
                it.copy(
                    merchantName = merchantName,
                    firstName = it.firstName.copy(value = shippingDetails.firstName ?: ""),
                    lastName = it.lastName.copy(value = shippingDetails.lastName ?: ""),
                    addressLine1 = it.addressLine1.copy(value = shippingDetails.address1 ?: ""),
                    addressLine2 = it.addressLine2.copy(value = shippingDetails.address2 ?: ""),
                    city = it.city.copy(value = shippingDetails.city ?: ""),
                    state = it.state.copy(value = shippingDetails.state ?: ""),
                    zip = it.zip.copy(value = shippingDetails.zip ?: ""),
                    country = it.country.copy(value = shippingDetails.country ?: ""),
                    phone = it.phone.copy(value = shippingDetails.phone ?: ""),
                )
            }
        }

        // Null targets are dropped, and an unchanged target is not passed on twice in a row.
        val navigation = viewModel.uiState
            .mapNotNull { it.navigateTo }
            .distinctUntilChanged()
        viewLifecycleOwner.addRepeatingJob {
            navigation.collect {
                // The callback sets navigateTo back to null, and mapNotNull then drops that null.
                handleNavigation(it) { viewModel._uiState.update { state -> state.copy(navigateTo = null) } }
            }
        }

        val detailsFlow = viewModel.shippingDetails
        viewLifecycleOwner.addRepeatingJob {
            detailsFlow.collect {
                resolveFlowViewModel.shippingDetails = it
            }
        }
    }
}
