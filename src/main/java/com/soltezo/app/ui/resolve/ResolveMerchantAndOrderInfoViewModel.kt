/*
 * Holds the merchant-and-order info screen's state as pairs of a mutable LiveData and a read-only
 * view of it. One-off signals such as going back, copying text or opening the email draft are
 * wrapped in Event. screenType must be assigned before handleCloseTapped runs. Claim details are
 * read through issueObject from the active claim that the base class holds.
 */
package com.soltezo.app.ui.resolve

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.extensions.humanReadableMonthDayYear
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring
import com.soltezo.app.ui.resolve.email.ViewEmailDraftInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResolveMerchantAndOrderInfoViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    val claimBlockingMonitoring: ClaimBlockingMonitoring
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {
    private val _navBack = MutableLiveData<Event<Unit>>()
    val navBack: LiveData<Event<Unit>> get() = _navBack

    /**
     * Starts as the empty-string resource id, so observers always receive a valid resource before
     * the real title is set.
     */
    val _screenTitle = MutableLiveData(R.string.empty_string)
    val screenTitle: LiveData<Int> get() = _screenTitle

    val _screenSubTitle = MutableLiveData<Triple<Int, String, String>>()
    val screenSubTitle: LiveData<Triple<Int, String, String>> get() = _screenSubTitle

    val _items = MutableLiveData<List<ItemModel>>()
    val items: LiveData<List<ItemModel>> get() = _items

    val _handleCopy = MutableLiveData<Event<Pair<String, String>>>()
    val handleCopy: LiveData<Event<Pair<String, String>>> get() = _handleCopy

    val _handleCopyEmailDraft = MutableLiveData<Event<Pair<Int, String>>>()
    val handleCopyEmailDraft: LiveData<Event<Pair<Int, String>>> get() = _handleCopyEmailDraft

    val _isEmailAvailable = MutableLiveData(true)
    val isEmailAvailable: LiveData<Boolean> get() = _isEmailAvailable

    val _primaryButtonText = MutableLiveData(R.string.empty_string)
    val primaryButtonText: LiveData<Int> get() = _primaryButtonText

    private val _viewEmailDraft = MutableLiveData<Event<ViewEmailDraftInfo>>()
    val viewEmailDraft: LiveData<Event<ViewEmailDraftInfo>> get() = _viewEmailDraft

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var screenType: MerchantOrderInfoScreenType
    /**
     * Read again from the active claim on every access. Nothing is cached here.
     */
    val issueObject: ResolveFlowIssueObject
        get() = activeClaimData.data

    sealed class ItemModel {
        data class Item(
            override val numItems: Int,
            override val imageUrl: String?,
            override val itemName: String,
            override val isMultipleItemTypes: Boolean,
            override val subtitleRes: Int?,
            override val subtitleDateText: String?
        ) : ItemModel(), ResolveItem {
            /**
             * A no-op handler, so taps on these rows do nothing.
             */
            override val onClickCallback: (ResolveItem, View?) -> Unit = { _, _ -> }
        }
    }

    fun handleCloseTapped() {
        // Auto-denied screens signal through the base class's _popBack, and every other type
        // signals through _navBack. Setting value directly requires the main thread.
        if (screenType == MerchantOrderInfoScreenType.AUTO_DENIED) {
            _popBack.value = Event(Unit)
        } else {
            _navBack.value = Event(Unit)
        }
    }

    fun handleViewEmailDraft(issue: ResolveFlowIssueObject, index: Int) {
        // postValue may be called from any thread. If several posts happen before the main thread
        // runs, only the last one is delivered.
        _viewEmailDraft.postValue(
            Event(
                ViewEmailDraftInfo(
                    index,
                    issue.merchantEmail,
                    getResolveOrderDetails(issue)
                )
            )
        )
    }

    companion object {

        @JvmStatic
        fun getResolveOrderDetails(issue: ResolveFlowIssueObject):String = "${issue.orderNumber}\n${issue.email}\n${issue.orderDate.humanReadableMonthDayYear()}\n${
            issue.shippingDetails
        }"
    }
}
