/*
 * Holds the state of one issue-resolution flow for a selected order, seeded from the active claim
 * that activeClaimHandler supplies. On creation it copies the claim's items and shipping details
 * into LiveData and fields, records a count per orderItemId twice (once as the original and once
 * as an editable copy), and may start a background pre-assessment request whose failure closes the
 * flow. getItemsToEdit turns either count map into a list of item rows separated by dividers and
 * posts it, and tapping a row can emit navigation to the quantity editor. The close and navigation
 * streams wrap values in Event objects, and the other mutable fields collect the user's answers as
 * the flow goes on.
 */
package com.soltezo.app.ui.resolve

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.soltezo.app.IssueResolutionNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.core.model.Event
import com.soltezo.app.resolve.model.ProtectedShippingDetails
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.resolve.repositories.ResolveCenterRepository
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import com.soltezo.app.ui.resolve.model.ResolutionPreferenceOption

import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResolveFlowViewModel @Inject constructor(
    dispatchers: CoroutineDispatchProvider,
    val resolveCenterRepository: ResolveCenterRepository,
    val activeClaimHandler: ActiveClaimHandler,
    featureFlagManager: FeatureFlagManager
) : ViewModel()  {

    /**
     * Posting here asks the screen to end the flow; both the claim-data callback and a failed
     * pre-assessment use it.
     */
    private val _close = MutableLiveData<Event<Unit>>()
    val close = _close
    private val _selectedItem = MutableLiveData<ResolveFlowIssueObject>()
    val selectedItem = _selectedItem
    private val _itemsToEdit = MutableLiveData<List<EditQuantityItemModel>>()
    val itemsToEdit = _itemsToEdit
    val _selectedItemOrderItemIdCount = MutableLiveData<Int>()
    val selectedItemOrderItemIdCount = _selectedItemOrderItemIdCount
    val _numOfItemsToDisplayHeader = MutableLiveData<Int>()
    val numOfItemsToDisplayHeader = _numOfItemsToDisplayHeader
    private val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation = _navigation
    var description: String = ""
    var claimDetailType: ClaimDetailType? = null
    val perishableItemsSelected = arrayListOf<Any?>()
    var resolutionPreference: ResolutionPreferenceOption? = null
    /**
     * Editable count per orderItemId, seeded in init with the same values as
     * numberOfItemsOriginal; callers outside read a snapshot copy through numberOfItemsEdited.
     */
    val _numberOfItemsEdited = mutableMapOf<String, Int>()
    val numberOfItemsOriginal = mutableMapOf<String, Int>()
    var paypalRefundEmail: String? = null
    var shippingDetails: ProtectedShippingDetails? = null

    /**
     * Evaluated again on every read: each access asks activeClaimHandler for the data and passes
     * it a callback that sets close.
     */
    val activeClaimData: ActiveClaimData
        get() = activeClaimHandler.getData { _close.value = Event(Unit) }

    init {
        // populate the initial items edited from the selected item for issue resolution
        activeClaimData.data.let { selectedItem ->
            _selectedItem.value = selectedItem
            shippingDetails = selectedItem.shippingDetails

            // The pre-assessment runs only when the order has an id and the claim-blocking flag is
            // off or in its control treatment.
            if (
                selectedItem.orderId.isNotEmpty() &&
                featureFlagManager.get(FeatureFlagType.FeatureClaimBlocking).isOffOrControlTreatment()
            ) {
                // Runs on the io dispatcher, so results are published with postValue rather than
                // value.
                viewModelScope.launch(context = dispatchers.io) {
                    when (val response = resolveCenterRepository.generatePreAssessment(
                        selectedItem.orderId,
                        selectedItem.email
                    )) {
                        is DataResult.Success -> {
                            // Fetches the claim data again and attaches the pre-assessment to it,
                            // using postValue in the callback because this code runs off the main
                            // thread.
                            activeClaimHandler.getData { _close.postValue(Event(Unit)) }
                                .preAssessment = response.value
                        }

                        is DataResult.Failure -> {
                            val error = response.value
                            // Connectivity errors keep their own message, and any other failure
                            // gets the generic try-again text before it is shown.
                            if (!response.isConnectivityError) {
                                error.changeMessage(R.string.something_went_wrong_try_again)
                            }
                            response.showErrorMessage(true)
                            // Every failure, whether or not it is a connectivity error, ends the
                            // flow.
                            _close.postValue(Event(Unit))
                        }
                    }
                }
            }

            // Groups by orderItemId so that each distinct id is counted once. For example, ids a,
            // a, b give two entries, and both maps are set to numItems for a and for b, while the
            // header gets the raw item count of 3.
            selectedItem.items.groupBy { it.orderItemId }.let { groupedData ->
                groupedData.forEach { (_, items) ->
                    items.first().let { item ->
                        // keep track of the original amounts
                        numberOfItemsOriginal[item.orderItemId] =
                            selectedItem.numItems(item.orderItemId)
                        // create editable amounts per item
                        _numberOfItemsEdited[item.orderItemId] =
                            selectedItem.numItems(item.orderItemId)
                    }
                }
                // load total number of items in this order
                numOfItemsToDisplayHeader.value = selectedItem.items.count()
            }
        }
    }

    /**
     * @param selectedItems If true then we're getting the items currently selected to edit,
     * if false then we are getting 'all' the original items for the editing screen
     * total amount of items;
     */
    fun getItemsToEdit(selectedItems: Boolean) = arrayListOf<EditQuantityItemModel>()
        .apply {
            // A null selected item or a null item list leaves the list empty, and the empty list
            // is still posted.
            _selectedItem.value?.items?.groupBy { it.orderItemId }?.forEach { (_, items) ->
                items.first().let { uniqueItem ->
                    val amountEdited : Int = if (selectedItems) {
                            // use the edited version
                        numberOfItemsEdited[uniqueItem.orderItemId] ?: 0
                    } else {
                        // use the original amount
                        numberOfItemsOriginal[uniqueItem.orderItemId] ?: 0
                    }

                    add(
                        EditQuantityItemModel.IssueItem(
                            itemSize = amountEdited,
                            imageUrl = uniqueItem.imageUrl,
                            itemName = uniqueItem.itemName,
                            onItemClickCallback = {
                                if (amountEdited > 1) {
                                    // Only rows whose count is above 1 navigate, and they pass
                                    // their orderItemId to the editor.
                                    _navigation.value = Event(
                                        IssueResolutionNavGraphDirections
                                            .toEditQuantityFragment(uniqueItem.orderItemId)
                                    )
                                }
                            }
                        )
                    )
                    add(
                        EditQuantityItemModel.IssueItemDivider
                    )
                }
            }
            // no divider after the last item
            if (isNotEmpty()) {
                // For example, two groups build item, divider, item, divider, and dropping the
                // last entry leaves three.
                removeLast()
            }
        }.let {
            // postValue lets this be called from any thread; the function itself returns Unit
            // rather than the list.
            _itemsToEdit.postValue(it)
        }


    /**
     * Returns a copy, so callers cannot change the editable map through it.
     */
    val numberOfItemsEdited: Map<String, Int> get() = _numberOfItemsEdited.toMap()

    /**
     * Adds up the edited counts of all orderItemIds, so {a=2, b=1} gives 3.
     */
    val numberOfUniqueItems: Int get() = numberOfItemsEdited.values.sum()
}
