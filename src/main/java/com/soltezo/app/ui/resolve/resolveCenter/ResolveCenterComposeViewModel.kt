/*
 * Loads a merchant's protected orders from ResolveCenterRepository and publishes them as
 * ResolveCenterUiState for the resolve center screen. The navigation arguments choose the mode: an
 * empty orderId lists the merchant's orders, and any other value loads that one order. loadData
 * runs once from init and again on every onResume when this instance is registered as a lifecycle
 * observer. Each run starts an IO coroutine that maps the result to display models, support
 * contact fields and a page state. Taps on order items first register a claim with
 * ActiveClaimHandler and then emit one-shot navigation events, while the link buttons emit
 * ACTION_VIEW intents for the host to start.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.extensions.getOptionalBoolean
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
import com.soltezo.app.resolve.model.enums.ResolveMerchantContactType
import com.soltezo.app.resolve.repositories.ResolveCenterRepository
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.ResolveCenterViewModel
import com.soltezo.app.ui.resolve.convertProtectedOrdersV3ToUIModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ResolveCenterComposeViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val dispatchers: CoroutineDispatchProvider,
    val resolveCenterRepository: ResolveCenterRepository,
    private val eventManager: EventManager,
    private val featureFlagManager: FeatureFlagManager,
    private val activeClaimHandler: ActiveClaimHandler,
) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * Makes sure ResolveCenterAccessed is tracked at most once per ViewModel instance, even though
     * loadData runs on init and on every resume; it is read and set only inside a block
     * synchronized on this instance, because the loads run on the IO dispatcher and can overlap.
     */
    private var hasResolveCenterAccessedEventFired: Boolean = false
    /**
     * Read lazily from the SavedStateHandle on first use, which is the first loadData call from
     * init; orderId and merchantId then decide which repository call is made.
     */
    private val args: ResolveCenterComposeFragmentArgs by lazy {
        ResolveCenterComposeFragmentArgs.fromSavedStateHandle(
            handle,
        )
    }

    /**
     * Fetched once per instance, so the three deflection booleans below keep the values they had
     * on first access for the whole life of this ViewModel.
     */
    private val claimBlockingFlag: FeatureFlag by lazy {
        featureFlagManager.get(FeatureFlagType.FeatureClaimBlocking)
    }
    /**
     * Each of these booleans is false whenever the flag has no properties or getOptionalBoolean
     * yields null for its key; only an explicit true enables that deflection flow in the order
     * conversion.
     */
    private val isNoTrackingDeflectionFlowEnabled by lazy {
        claimBlockingFlag.properties?.let { it.getOptionalBoolean("no_tracking_enabled") } ?: false
    }
    private val isTooEarlyDeflectionFlowEnabled by lazy {
        claimBlockingFlag.properties?.let { it.getOptionalBoolean("too_early_enabled") } ?: false
    }
    private val isLabelCreatedDeflectionFlowEnabled by lazy {
        claimBlockingFlag.properties?.let { it.getOptionalBoolean("label_created_enabled") } ?: false
    }
    private val _uiState = MutableStateFlow(ResolveCenterUiState())
    val uiState: StateFlow<ResolveCenterUiState> = _uiState.asStateFlow()

    /**
     * With replay 0, a collector that subscribes later never receives old events, and DROP_OLDEST
     * with one extra slot means tryEmit never suspends; a slow collector sees only the newest
     * pending event, and an event emitted while nothing is collecting is not delivered.
     */
    private val _navigation = MutableSharedFlow<ResolveCenterNavigation>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val navigation = _navigation.asSharedFlow()
    val _navigateToEmailApp = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val navigateToEmailApp = _navigateToEmailApp.asSharedFlow()
    /**
     * Carries ACTION_VIEW intents for the external policy and help center pages, using the same
     * non-replaying, drop-oldest buffering as the navigation flow.
     */
    val _startIntent = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val startIntent = _startIntent.asSharedFlow()

    /**
     * Starts the first load as soon as the ViewModel is created, before any lifecycle callback
     * arrives.
     */
    init {
        loadData()
    }

    fun loadData() {
        // The refresh flag is set only when the current page is not LOADING, so a reload over an
        // already shown page state turns on the refresh indicator, while a load that starts in
        // LOADING does not.
        _uiState.update {
            it.copy(
                isRefreshing = it.pageState != ResolveCenterPageState.LOADING,
            )
        }
        // An empty orderId selects the merchant-wide list; the else branch fetches a single order
        // by merchantId and orderId.
        if (args.orderId.isEmpty()) {
            val merchantId = args.merchantId
            viewModelScope.launch(dispatchers.io) {
                val protectedOrders = resolveCenterRepository.getAllProtectedOrdersV3(merchantId)
                when (protectedOrders) {
                    is DataResult.Success -> {
                        val merchant = protectedOrders.value.merchant
                        val merchantName = merchant.name
                        // The flag is checked and set in one locked step, so of two overlapping
                        // loads only the first to reach this point sees true and fires the
                        // tracking event.
                        val isFirstAccess = synchronized(this@ResolveCenterComposeViewModel) {
                            (!hasResolveCenterAccessedEventFired).also { hasResolveCenterAccessedEventFired = true }
                        }
                        if (isFirstAccess) {
                            eventManager.track(
                                TrackEvent.ResolveCenterAccessed(
                                    resolveCenterAccessedFrom = args.openedFrom,
                                    merchantName = merchantName,
                                ),
                            )
                        }
                        // Header fields are published before the orders are converted, so a
                        // collector can see the merchant name and images while pageState still
                        // holds its earlier value.
                        _uiState.update {
                            it.copy(
                                merchantName = merchantName,
                                storeHero = merchant.heroImageURL,
                                storeLogo = merchant.imageUrl,
                            )
                        }
                        // An empty orders list skips the conversion, and the page state below then
                        // depends only on hasRoutePlus.
                        val allOrders = if (protectedOrders.value.orders.isNotEmpty()) {
                            convertProtectedOrdersV3ToUIModel(
                                merchant = merchant,
                                orders = protectedOrders.value.orders,
                                shipments = protectedOrders.value.shipments,
                                insertDateDivider = true,
                                itemCallback = { _, resolveFlowData, _ ->
                                    if (resolveFlowData.claimDeflectionFlow == ClaimDeflectionFlow.TOO_EARLY &&
                                        resolveFlowData.claimFileWindowStart == null
                                    ) {
                                        // Without a filing window start the claim is opened without deflection
                                        activeClaimHandler.newClaim(
                                            resolveFlowData.copy(
                                                claimDeflectionFlow = null,
                                            ),
                                        )
                                    } else {
                                        // The claim is stored with the handler before
                                        // IssueResolution is emitted, so the next screen can read
                                        // the active claim when navigation runs.
                                        activeClaimHandler.newClaim(resolveFlowData)
                                    }
                                    _navigation.tryEmit(ResolveCenterNavigation.IssueResolution)
                                },
                                issueStatusCallback = { issueId ->
                                    _navigation.tryEmit(
                                        ResolveCenterNavigation.ClaimSummary(issueId),
                                    )
                                    return@convertProtectedOrdersV3ToUIModel
                                },
                                maxItems = 3,
                                isNoTrackingDeflectionFlowEnabled = isNoTrackingDeflectionFlowEnabled,
                                isTooEarlyDeflectionFlowEnabled = isTooEarlyDeflectionFlowEnabled,
                                isLabelCreatedDeflectionFlowEnabled = isLabelCreatedDeflectionFlowEnabled,
                                viewMoreOrdersButtonCallback = {
                                    _uiState.update { it.copy(extraOrdersVisible = true) }
                                },
                                viewLessOrdersButtonCallback = {
                                    _uiState.update { it.copy(extraOrdersVisible = false) }
                                },
                            )
                        } else {
                            emptyList()
                        }

                        // Only the first contact of type SUPPORT is used, and each missing field
                        // becomes an empty string; for contacts [SALES, SUPPORT(phone = null,
                        // email = "a")], phone is "" and email is "a". A null contacts list or no
                        // SUPPORT entry leaves all three fields empty.
                        val supportDetail =
                            merchant.contacts?.filter { it.type == ResolveMerchantContactType.SUPPORT }
                        val phone: String
                        val email: String
                        val website: String
                        if (supportDetail?.isNotEmpty() == true) {
                            phone = supportDetail[0].phone ?: ""
                            email = supportDetail[0].email ?: ""
                            website = supportDetail[0].websiteUrl ?: ""
                        } else {
                            phone = ""
                            email = ""
                            website = ""
                        }
                        _uiState.update { currentState ->
                            currentState.copy(
                                websiteUrl = website,
                                email = email,
                                phone = phone,
                            )
                        }

                        // Chooses the page: any display model gives ALL_ORDERS; with none,
                        // hasRoutePlus == true gives EMPTY, and false or null gives NOT_SUPPORTED.
                        // isRefreshing is cleared in the same update.
                        _uiState.update {
                            it.copy(
                                pageState = if (allOrders.isNotEmpty()) {
                                    ResolveCenterPageState.ALL_ORDERS
                                } else if (merchant.hasRoutePlus == true) {
                                    ResolveCenterPageState.EMPTY
                                } else {
                                    ResolveCenterPageState.NOT_SUPPORTED
                                },
                                displayModels = allOrders,
                                isRefreshing = false,
                            )
                        }
                    }

                    is DataResult.Failure -> {
                        // Besides showing the error message, the state update replaces
                        // displayModels with an empty list, so orders from an earlier successful
                        // load are not shown under ERROR.
                        protectedOrders.showErrorMessage(true)
                        _uiState.update {
                            it.copy(
                                pageState = ResolveCenterPageState.ERROR,
                                displayModels = emptyList(),
                                isRefreshing = false,
                            )
                        }
                    }
                }
            }
        } else {
            // The single-order path tracks the same first-access event and fills the support
            // contact fields before it converts the order.
            viewModelScope.launch(dispatchers.io) {
                val orderDetails = resolveCenterRepository.getProtectedOrderV3(
                    merchantId = args.merchantId,
                    orderId = args.orderId,
                )
                when (orderDetails) {
                    is DataResult.Success -> {
                        val merchant = orderDetails.value.merchant
                        val merchantName = merchant.name
                        val isFirstAccess = synchronized(this@ResolveCenterComposeViewModel) {
                            (!hasResolveCenterAccessedEventFired).also { hasResolveCenterAccessedEventFired = true }
                        }
                        if (isFirstAccess) {
                            eventManager.track(
                                TrackEvent.ResolveCenterAccessed(
                                    resolveCenterAccessedFrom = args.openedFrom,
                                    merchantName = merchantName,
                                ),
                            )
                        }

                        val supportDetail =
                            merchant.contacts?.filter { it.type == ResolveMerchantContactType.SUPPORT }
                        val phone: String
                        val email: String
                        val website: String
                        if (supportDetail?.isNotEmpty() == true) {
                            phone = supportDetail[0].phone ?: ""
                            email = supportDetail[0].email ?: ""
                            website = supportDetail[0].websiteUrl ?: ""
                        } else {
                            phone = ""
                            email = ""
                            website = ""
                        }
                        _uiState.update { currentState ->
                            currentState.copy(
                                websiteUrl = website,
                                email = email,
                                phone = phone,
                            )
                        }

                        // Only the first returned order is converted, with no date divider, no
                        // item limit and no view more or view less callbacks, because a single
                        // order never needs them.
                        val singleOrders =
                            if (orderDetails.value.orders.isNotEmpty()) {
                                convertProtectedOrdersV3ToUIModel(
                                    merchant = orderDetails.value.merchant,
                                    orders = listOf(orderDetails.value.orders.first()),
                                    shipments = orderDetails.value.shipments,
                                    insertDateDivider = false,
                                    itemCallback = { _, resolveFlowData, _ ->
                                        if (resolveFlowData.claimDeflectionFlow == ClaimDeflectionFlow.TOO_EARLY &&
                                            resolveFlowData.claimFileWindowStart == null
                                        ) {
                                            // Without a filing window start the claim is opened without deflection
                                            activeClaimHandler.newClaim(
                                                resolveFlowData.copy(
                                                    claimDeflectionFlow = null,
                                                ),
                                            )
                                        } else {
                                            activeClaimHandler.newClaim(resolveFlowData)
                                        }
                                        _navigation.tryEmit(ResolveCenterNavigation.IssueResolution)
                                    },
                                    issueStatusCallback = { issueId ->
                                        _navigation.tryEmit(
                                            ResolveCenterNavigation.ClaimSummary(issueId),
                                        )
                                        return@convertProtectedOrdersV3ToUIModel
                                    },
                                    maxItems = Integer.MAX_VALUE,
                                    isNoTrackingDeflectionFlowEnabled = isNoTrackingDeflectionFlowEnabled,
                                    isTooEarlyDeflectionFlowEnabled = isTooEarlyDeflectionFlowEnabled,
                                    isLabelCreatedDeflectionFlowEnabled = isLabelCreatedDeflectionFlowEnabled,
                                    viewMoreOrdersButtonCallback = null,
                                    viewLessOrdersButtonCallback = null,
                                )
                            } else {
                                emptyList()
                            }
                        // Unlike the list branch, this branch writes the header fields and the
                        // page state in one update; a non-empty result gives SINGLE_ORDER, and the
                        // EMPTY and NOT_SUPPORTED cases follow the same hasRoutePlus rule as
                        // above.
                        _uiState.update {
                            it.copy(
                                merchantName = merchant.name,
                                storeHero = merchant.heroImageURL,
                                storeLogo = merchant.imageUrl,
                                pageState = if (singleOrders.isNotEmpty()) {
                                    ResolveCenterPageState.SINGLE_ORDER
                                } else if (merchant.hasRoutePlus == true) {
                                    ResolveCenterPageState.EMPTY
                                } else {
                                    ResolveCenterPageState.NOT_SUPPORTED
                                },
                                displayModels = singleOrders,
                                isRefreshing = false,
                            )
                        }
                    }

                    is DataResult.Failure -> {
                        // The failure clears displayModels and moves the page to ERROR in the same
                        // way as the list branch, but passes false to showErrorMessage instead of
                        // true.
                        orderDetails.showErrorMessage(false)
                        _uiState.update {
                            it.copy(
                                pageState = ResolveCenterPageState.ERROR,
                                displayModels = emptyList(),
                                isRefreshing = false,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each resume starts a new load without cancelling one still running, so two requests can
     * overlap, and whichever finishes last decides the final state.
     */
    override fun onResume(owner: LifecycleOwner) {
        loadData()
    }

    /**
     * Close goes through the same navigation flow, so it is lost if no collector is active when it
     * is emitted.
     */
    fun handleCloseClicked() {
        _navigation.tryEmit(ResolveCenterNavigation.Close)
    }

    /**
     * Builds a view intent for the package policy URL held by ResolveCenterViewModel and leaves
     * starting it to the collector of startIntent.
     */
    fun handleReturnPolicyClicked() {
        _startIntent.tryEmit(Intent(Intent.ACTION_VIEW, Uri.parse(ResolveCenterViewModel.PACKAGE_POLICY_URL)))
    }

    /**
     * Opens the help center URL the same way, as an ACTION_VIEW intent emitted through startIntent
     * for the host to start.
     */
    fun handleViewHelpCenterClicked() {
        _startIntent.tryEmit(Intent(Intent.ACTION_VIEW, Uri.parse(ResolveCenterViewModel.ROUTE_HELP_CENTER_URL)))
    }
}
