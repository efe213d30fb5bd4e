/*
 * Drives the shipping-issue menu. It offers four issue choices and, when one is picked, may report
 * a claim-started event, then posts one navigation direction chosen by a fixed priority. State
 * comes from the base class's activeClaimData plus item counts held in two mutable fields, which
 * must be set before a click for the event to report values other than zero. The phone
 * verification use case is consulted only for selections other than the unrelated option.
 */
package com.soltezo.app.ui.resolve.shippingIssue

import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.resolve.model.enums.ClaimType
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.MerchantOrderInfoScreenType
import com.soltezo.app.ui.resolve.ShouldShowPhoneVerificationUseCase
import com.soltezo.app.ui.resolve.model.ShippingIssue
import com.soltezo.app.ui.resolve.model.ShippingIssue.DAMAGED
import com.soltezo.app.ui.resolve.model.ShippingIssue.LOST
import com.soltezo.app.ui.resolve.model.ShippingIssue.STOLEN
import com.soltezo.app.ui.resolve.model.ShippingIssue.UNRELATED_TO_LOST_OR_STOLEN
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShippingIssueViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    private val shouldShowPhoneVerification: ShouldShowPhoneVerificationUseCase
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {
    /**
     * The four selectable issues, kept in a fixed order.
     */
    val entries: List<ShippingIssue> = listOf(
        LOST, STOLEN, DAMAGED, UNRELATED_TO_LOST_OR_STOLEN
    )
    /**
     * Defaults to 0 and is read as it stands when the event is reported.
     */
    var numberOfUniqueItems = 0
    var quantity = 0

    override fun getContent(): DialogContent = DialogContent(
            screenTitle = R.string.shipping_issues,
            showMenu = true
        )

    fun handleMenuClick(selection: ShippingIssue) {
        // The unrelated option starts no claim, so no event is sent for it.
        if (selection != UNRELATED_TO_LOST_OR_STOLEN) {
            reportClaimStartedEvent(
                merchantName = activeClaimData.data.merchantName,
                claimType = when (selection) {
                    UNRELATED_TO_LOST_OR_STOLEN -> null
                    DAMAGED -> ClaimType.DAMAGED
                    STOLEN -> ClaimType.STOLEN
                    LOST -> ClaimType.LOST
                },
                totalPrice = activeClaimData.data.getTotalPriceOfItems(),
                numberOfUniqueItems = numberOfUniqueItems,
                itemQuantity = quantity
            )
        }
        // Branches are tried from top to bottom, so phone verification outranks the damaged and
        // perishable paths. For example, DAMAGED with verification required goes to phone
        // verification, not to the damaged-item screen. STOLEN with no verification and one
        // perishable-eligible item goes to the perishable screen.
        _navigation.postValue(
            Event(
                when {
                    selection == UNRELATED_TO_LOST_OR_STOLEN -> {
                        ShippingIssueFragmentDirections.actionShippingIssueFragmentToMerchantOrderInfoFragment(
                            MerchantOrderInfoScreenType.OTHER_THAN_LOST_STOLE_DAMAGED,
                            ""
                        )
                    }
                    shouldShowPhoneVerification(activeClaimData) -> {
                        ShippingIssueFragmentDirections.actionShippingIssueFragmentToPhoneVerificationFragment(
                            selection.toClaimType()
                        )
                    }
                    // The damaged-item direction carries no claim type.
                    selection == DAMAGED -> {
                        ShippingIssueFragmentDirections.actionShippingIssueFragmentToDamagedItemFragment()
                    }
                    // Reached only for LOST or STOLEN. A single eligible item is enough; if there
                    // is none, the add-details screen is used.
                    activeClaimData.data.items.any { it.isEligibleForPerishable } -> {
                        ShippingIssueFragmentDirections.actionShippingIssueFragmentToPerishableItemFragment(
                            selection.toClaimType()
                        )
                    }
                    else -> ShippingIssueFragmentDirections.actionShippingIssueFragmentToAddDetailsFragment(
                        selection.toClaimType()
                    )
                }
            )
        )
    }
}
