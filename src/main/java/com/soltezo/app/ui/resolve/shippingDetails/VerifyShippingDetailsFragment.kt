/*
 * Fills the shipping-verification screen from the resolve flow's shared view model and reacts to
 * navigation requests. When the view is created, it checks the shared shipping details. If a
 * required field is missing, it asks to navigate to editing; otherwise it formats the name,
 * address and phone into this screen's UI state. It then asks the shared model for items and turns
 * each issue item into a carousel entry, summing the quantities. Navigation targets from the UI
 * state are collected on the view lifecycle and then cleared to null.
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
import com.soltezo.app.extensions.joinNotNullOrEmpty
import com.soltezo.app.ui.compose.resolve.ResolveProductCarouselItem
import com.soltezo.app.ui.resolve.EditQuantityItemModel
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class VerifyShippingDetailsFragment : Hilt_VerifyShippingDetailsFragment() {

    val viewModel: VerifyShippingDetailsViewModel by viewModels()

    /**
     * Scoped to the issue-resolution nav graph, so the shipping details and items read here are
     * the same instances the other screens in that graph use.
     */
    private val resolveFlowViewModel by hiltNavGraphViewModels<ResolveFlowViewModel>(
        R.id.issueResolutionNavGraph,
    )

    @Composable
    override fun FragmentContent() {
        VerifyShippingDetailsScreen(viewModel = viewModel)
    }

    override val screenViewedEvent: ScreenViewed? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val shippingDetails = resolveFlowViewModel.shippingDetails
        // Eight fields must each be non-null and non-empty, and address2 is not among them. A null
        // shippingDetails makes every check true, so it also leads to the edit screen.
        if (shippingDetails?.firstName.isNullOrEmpty() || shippingDetails?.lastName.isNullOrEmpty() ||
            shippingDetails?.address1.isNullOrEmpty() || shippingDetails?.zip.isNullOrEmpty() ||
            shippingDetails?.city.isNullOrEmpty() || shippingDetails?.state.isNullOrEmpty() ||
            shippingDetails?.country.isNullOrEmpty() || shippingDetails?.phone.isNullOrEmpty()
        ) {
            // If any shipping detail is missing, navigate to edit shipping details
            viewModel._uiState.update {
                it.copy(navigateTo = VerifyShippingDetailsNavigation.EditShippingDetails)
            }
        } else {
            viewModel._uiState.update {
                // Update UI state with shipping details
                it.copy(
                    fullName = shippingDetails?.let { details ->
                        listOf(
                            details.firstName,
                            details.lastName,
                        ).joinNotNullOrEmpty(" ")
                    } ?: "",
                    addressLine1 =
                        shippingDetails?.let { details ->
                            listOf(details.address1, details.address2).joinNotNullOrEmpty(" ")
                        } ?: "",
                    addressLine2 =
                        shippingDetails?.let { details ->
                            buildString {
                                // The city line is formatted as follows. City "Austin", state "TX"
                                // and zip "78701" give "Austin, TX 78701". A blank state gives
                                // "Austin 78701". State is tested with isNullOrBlank, while city
                                // and zip use isNullOrEmpty.
                                if (!details.city.isNullOrEmpty()) {
                                    append(details.city)
                                    if (!details.state.isNullOrBlank()) {
                                        append(", " + details.state)
                                    }
                                    append(" ")
                                }
                                if (!details.zip.isNullOrEmpty()) {
                                    append(details.zip)
                                }
                            }
                        } ?: "",
                    phone = shippingDetails?.phone ?: "",
                )
            }
        }
        // Loading is requested before observing. The LiveData observer receives the current value
        // and later updates only while this view's lifecycle is active.
        resolveFlowViewModel.getItemsToEdit(true)
        resolveFlowViewModel.itemsToEdit.observe(viewLifecycleOwner) { items ->
            var totalQuantity = 0
            val issueItems =
                items
                    .filterIsInstance<EditQuantityItemModel.IssueItem>()
                    .map { issueItem ->
                        totalQuantity += issueItem.itemSize
                        ResolveProductCarouselItem(
                            quantity = issueItem.itemSize,
                            productUrl = issueItem.imageUrl,
                            productName = issueItem.itemName,
                        )
                    }
            viewModel._uiState.update {
                it.copy(
                    products = issueItems,
                    numberOfItems = totalQuantity,
                )
            }
        }

        // mapNotNull ignores states with no pending target, and distinctUntilChanged keeps an
        // unchanged target from being handled twice while later UI-state updates arrive.
        val navigation = viewModel.uiState
            .mapNotNull { it.navigateTo }
            .distinctUntilChanged()
        viewLifecycleOwner.addRepeatingJob {
            navigation.collect { navigateTo ->
                handleNavigation(navigateTo) {
                    // After a target is handled, navigateTo is reset to null in the shared UI
                    // state.
                    viewModel._uiState.update { it.copy(navigateTo = null) }
                }
            }
        }
    }
}
