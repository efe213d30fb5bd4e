/*
 * Builds the list of resolution choices for the active claim's order and exposes it to the screen
 * as a StateFlow of UI state. At construction the first init block copies the merchant, order and
 * item ids out of the inherited activeClaimData, and the second init block then loads the options.
 * Loading marks the page LOADING, then either reuses the cached list for the same order or fetches
 * remedy actions on the IO dispatcher. Each action is mapped to an option, with PayPal gated by a
 * feature flag. A success sets DONE and fills the cache, while a failure sets ERROR.
 */
package com.soltezo.app.ui.resolve.resolutionPreference

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.resolve.model.RemedyActionsRequest
import com.soltezo.app.resolve.model.enums.ResolutionPreference
import com.soltezo.app.resolve.repositories.ResolveCenterRepository
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.model.ResolutionPreferenceOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResolutionPreferenceViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val resolveCenterRepository: ResolveCenterRepository,
    private val featureFlagManager: FeatureFlagManager,
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler
) : BaseResolveFlowViewModel(
    eventManager,
    activeClaimHandler
) {
    /**
     * Holds "" only until the first init block below replaces it with the claim's merchant name.
     */
    val merchantName: MutableLiveData<String> = MutableLiveData("")
    private val _uiState = MutableStateFlow(ResolutionPreferenceUiState())
    val uiState: StateFlow<ResolutionPreferenceUiState> = _uiState.asStateFlow()
    var merchantId: String = ""
    private lateinit var orderId: String
    private lateinit var instanceItemIdList: List<String>
    /**
     * Must be assigned from outside before it is called; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saveResolutionPreference: (ResolutionPreferenceOption) -> Unit

    init {
        // Reads the inherited activeClaimData once into a local so every field below comes from
        // the same snapshot.
        val activeClaimData = activeClaimData
        merchantName.value = activeClaimData.data.merchantName
        merchantId = activeClaimData.data.merchantId
        orderId = activeClaimData.data.orderId
        instanceItemIdList = activeClaimData.data.items.map { it.instanceItemId }
    }

    // In-memory cache for resolution options to avoid redundant network calls
    private var cachedOptions: List<ResolutionPreferenceOption> = emptyList()
    /**
     * An empty string never matches a loaded order id, so nothing counts as cached until a fetch
     * succeeds.
     */
    private var orderIdForCachedOptions: String = ""

    /**
     * Kept after the cache declarations because Kotlin runs property initializers and init blocks
     * in declaration order, so both cache fields are already set when the load reads them.
     */
    init {
        loadResolutionOptionsFromServer()
    }

    /**
     * Asks the base flow to show this screen as a dialog with the resolution preference title.
     */
    override fun getContent(): DialogContent {
        return DialogContent(
            screenTitle = R.string.resolution_preference_selection_title,
            showDialog = true
        )
    }

    /**
     * Fetches the remedy actions for this order from the server, reusing the cached options for the same order
     */
    fun loadResolutionOptionsFromServer() {
        // LOADING is set even on a cache hit and is replaced by DONE right away in that case.
        _uiState.update { it.copy(pageState = ResolutionPreferencePageState.LOADING) }
        // Use cached options if available for the same order
        if (orderId == orderIdForCachedOptions && cachedOptions.isNotEmpty()) {
            _uiState.update { it.copy(pageState = ResolutionPreferencePageState.DONE, options = cachedOptions) }
            return
        }
        // The state is updated from the IO dispatcher; MutableStateFlow.update applies each change
        // atomically, so this needs no switch to the main thread.
        viewModelScope.launch(context = dispatchers.io) {
            // Fetch remedy actions
            val remedyActionsResponse =
                resolveCenterRepository.fetchRemedyActions(orderId, RemedyActionsRequest(instanceItemIdList))
            when (remedyActionsResponse) {
                is DataResult.Success -> {
                    // mapNotNull drops actions whose preference is not handled below and PayPal
                    // actions while the flag is "off", so three actions of PAYPAL, REPLACE and
                    // REFUND with the flag off give two options.
                    val options = remedyActionsResponse.value.remedyActions.mapNotNull { remedyAction ->
                        when (remedyAction.value) {
                            ResolutionPreference.PAYPAL ->
                                if (featureFlagManager.get(FeatureFlagType.FeaturePayPalRefundFlow).treatment != "off") {
                                    // If != "off", then either "on" or "skipped" more likely
                                    // the feature flag is on, so we will show the PayPal Refund option
                                    ResolutionPreferenceOption.PaypalRefund(
                                        remedyAction.title,
                                        remedyAction.description,
                                        remedyAction.enabled,
                                        remedyAction.tagText ?: "",
                                    )
                                } else null
                            ResolutionPreference.REPLACE ->
                                ResolutionPreferenceOption.Replace(
                                    remedyAction.title,
                                    remedyAction.description,
                                    remedyAction.enabled,
                                    remedyAction.tagText ?: "",
                                )
                            // Unlike the other two options, RefundOriginal takes enabled as its
                            // first argument.
                            ResolutionPreference.REFUND ->
                                ResolutionPreferenceOption.RefundOriginal(
                                    remedyAction.enabled,
                                    remedyAction.title,
                                    remedyAction.description,
                                    remedyAction.tagText ?: ""
                                )
                            else -> null
                        }
                    }
                    // The cache is written only on success, so a later failure leaves the previous
                    // order's cache in place.
                    cachedOptions = options
                    orderIdForCachedOptions = orderId
                    _uiState.update {
                        it.copy(
                            options = options,
                            pageState = ResolutionPreferencePageState.DONE,
                        )
                    }
                }
                is DataResult.Failure -> {
                    // copy keeps the previously shown options, so only the page state changes to
                    // ERROR.
                    _uiState.update {
                        it.copy(pageState = ResolutionPreferencePageState.ERROR)
                    }
                }
            }
        }
    }
}
