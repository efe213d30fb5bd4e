/*
 * Keeps the perishable-item screen's state as LiveData holders, each exposed through a getter that
 * returns the same mutable holder. getContent builds the dialog configuration. Its primary button
 * publishes the ids of the selected images. When claimDetailType is set, it also publishes that
 * type paired with the details text and then posts navigation to the resolution preference screen.
 */
package com.soltezo.app.ui.resolve.perishable

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.items.ResolveInstanceItemModel
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PerishableItemViewModel @Inject constructor(eventManager: EventManager, activeClaimHandler: ActiveClaimHandler) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

    /**
     * The getter hands out the MutableLiveData itself, so callers can also write to it.
     */
    val instanceItemsImagesLoaded get()  = _instanceItemsImagesLoaded
    val _instanceItemsImagesLoaded = MutableLiveData<List<ResolveInstanceItemModel>>()

    val selectedPerishableItems get() = _selectedPerishableItems
    val _selectedPerishableItems = MutableLiveData<List<String>>()

    val claimDetails get() = _claimDetails
    val _claimDetails = MutableLiveData< Pair<ClaimDetailType, String>>()

    /**
     * This field must be set before the button is pressed. While it is null, the button only posts
     * the selection.
     */
    var claimDetailType:ClaimDetailType ? = null
    var details : CharSequence = ""



    /**
     * The callback casts every loaded item to UrlItemImage, so the list must hold only that
     * subtype. If no list is loaded, it posts null.
     */
    override fun getContent(): DialogContent {
        return DialogContent(
            showPrimaryButton = true,
            primaryButtonText = R.string.next,
            screenTitle = R.string.perishable_items,
            primaryButtonCallback = {
                _selectedPerishableItems.postValue(
                    _instanceItemsImagesLoaded.value?.filter { (it as ResolveInstanceItemModel.UrlItemImage).isSelected }?.map { (it as ResolveInstanceItemModel.UrlItemImage).id }
                )
                claimDetailType?.let {
                    // setValue takes effect at once, while the navigation post is delivered later,
                    // so claim details are already set when navigation happens.
                    _claimDetails.value =  Pair(it,details.toString())
                    _navigation.postValue(Event(ActionOnlyNavDirections(R.id.action_perishableItemFragment_to_resolutionPreferenceFragment)))
                }
            },
        )
    }

}
