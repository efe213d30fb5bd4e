/*
 * Backs a merchant store screen, keyed by the merchantId LiveData, which feeds Room-observed
 * merchant details and follow state through switchMap. The first non-null merchant row tracks
 * analytics, may show the love dialog and calls refreshMerchantPage. That call fetches similar
 * merchants or recommended products in parallel and posts a ShopTabInfo. The paged product list
 * and its boundary callback are built lazily from merchantId's value at first access, so
 * merchantId must be set before products is read. Navigation, back and connectivity errors go out
 * as Event-wrapped LiveData, and share links go out through a SharedFlow.
 */
package com.soltezo.app.ui.discover.merchant

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.soltezo.app.CollectionsBottomSheetNavGraphDirections
import com.soltezo.app.DiscoverPageNavGraphDirections
import com.soltezo.app.DiscoverStoryNavGraphDirections
import com.soltezo.app.MerchantStoreV2NavGraphDirections
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.User
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.database.model.DiscoverMerchant
import com.soltezo.app.discover.repositories.DiscoverFollowRepository
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.discover.repositories.model.DiscoverShareLinkResponse
import com.soltezo.app.discover.repositories.model.SimilarMerchant
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype
import com.soltezo.app.ui.loveDialog.LoveDialogManager

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MerchantStoreV2ViewModel @Inject constructor(
    val discoveryRepository: DiscoverRepository,
    val discoverFollowRepository: DiscoverFollowRepository,
    val dispatchers: CoroutineDispatchProvider,
    val eventManager: EventManager,
    private val sessionManager: SessionManager,
    val loadingIndicator: LoadingIndicator,
    private val loveDialogManager: LoveDialogManager
) : ViewModel() {

    /**
     * Set only inside the merchantDetails source, so analytics and the first refresh run once per
     * ViewModel even when the Room row emits again later.
     */
    private var loadMerchantInfo = false

    val merchantId: MutableLiveData<String> = MutableLiveData()
    /**
     * Nothing is queried until merchantId gets a value, and each new id swaps the DAO
     * subscription.
     */
    val merchantDetails: LiveData<DiscoverMerchant?> = merchantId.switchMap { id ->
        discoveryRepository.db.discoverMerchantDao().watchMerchantById(id)
    }
    /**
     * A non-null value is read as "followed" by handleFollowButtonClicked.
     */
    val merchantIsFollowed = merchantId.switchMap { id ->
        discoverFollowRepository.db.discoverFollowingDao().watchMerchantById(id)
    }

    /**
     * Loads 30 rows per page and fetches more when the user is within 20 items of the loaded end;
     * without placeholders, the list size equals the rows loaded.
     */
    val pagingConfig = PagedList.Config.Builder()
        .setPageSize(30)
        .setInitialLoadSizeHint(30)
        .setPrefetchDistance(20)
        .setEnablePlaceholders(false)
        .build()

    /**
     * Lazy, so the merchant id is captured once, on first access, and later changes to merchantId
     * don't reach this callback; an unset id becomes an empty string.
     */
    val productBoundaryCallback by lazy {
        DiscoverProductBoundaryCallback(
            discoveryRepository = discoveryRepository,
            scope = viewModelScope,
            dispatchers = dispatchers,
            merchantId = merchantId.value ?: "",
            handleHttpError = { result ->
                if (result.isConnectivityError) {
                    // Only connectivity failures are surfaced here; other HTTP errors from paging
                    // are passed over.
                    _connectivityError.postValue(Event(result))
                }
            }
        )
    }

    /**
     * First access also creates productBoundaryCallback, and both freeze the merchant id current
     * at that moment.
     */
    val products by lazy {
        LivePagedListBuilder(
            discoveryRepository.db.discoverProductDao()
                .getPagedOrdersForMerchant(merchantId.value ?: ""),
            pagingConfig
        )
            .setBoundaryCallback(productBoundaryCallback)
            .build()
    }

    val _navigation = MutableLiveData<Event<NavDirections>>()
    /**
     * The getter hands out the same mutable instance, so outside callers can post to it as well.
     */
    val navigation: MutableLiveData<Event<NavDirections>>
        get() = _navigation

    val _navigateBack = MutableLiveData<Event<Unit>>()
    val navigateBack: MutableLiveData<Event<Unit>>
        get() = _navigateBack

    val _connectivityError = MutableLiveData<Event<DataResult<*>>>()
    val connectivityError: MutableLiveData<Event<DataResult<*>>>
        get() = _connectivityError

    /**
     * No replay and a one-slot buffer that drops the oldest value, so tryEmit always succeeds, but
     * a collector that isn't active at emission misses that link.
     */
    private val _shareLinkFlow =
        MutableSharedFlow<DataResult<DiscoverShareLinkResponse>>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val shareLinkFlow: SharedFlow<DataResult<DiscoverShareLinkResponse>> = _shareLinkFlow.asSharedFlow()

    /**
     * Fed both by the merchantDetails source added in init and by direct posts from
     * refreshMerchantPage.
     */
    val shopTabInfo = MediatorLiveData<ShopTabInfo>()

    private val _isLoading = MutableLiveData<Boolean?>()
    val isLoading: MutableLiveData<Boolean?> = _isLoading


    /**
     * The indicator shown here is hidden only inside refreshMerchantPage, once a merchant row has
     * arrived and the loads finish.
     */
    init {
        // add the display method in the Mediator
        loadingIndicator.show()

        // As a MediatorLiveData source, this runs only while shopTabInfo has an active observer.
        shopTabInfo.addSource(merchantDetails) { merchant ->
            if (!loadMerchantInfo && merchant != null) {
                loadMerchantInfo = true
                val merchantName = merchant.storeName ?: ""
                // This local shadows the merchantId property inside this block.
                val merchantId = merchant.id

                eventManager.track(
                    TrackEvent.ViewScreen(
                        ScreenViewed.MERCHANT_STORE_VIEWED,
                        mapOf("merchant_id" to merchantId, "merchant" to merchantName)
                    )
                )

                eventManager.track(
                    TrackEvent.MerchantProfileViewed(
                        merchantName,
                        merchantId
                    )
                )

                // Runs off the main thread so the dialog check doesn't block the observer
                // callback.
                viewModelScope.launch(dispatchers.io) {
                    loveDialogManager.showLoveDialogIfNeeded()
                }

                // The details were just read from the database, so no network refresh of them is
                // requested here.
                refreshMerchantPage(merchant = merchant, refreshMerchantDetails = false)
            }
        }
    }

    /**
     * The default merchant is read from merchantDetails at call time, so calling this before the
     * row has loaded reaches the null branch.
     */
    fun refreshMerchantPage(
        merchant: DiscoverMerchant? = merchantDetails.value,
        refreshMerchantDetails: Boolean = false
    ) {
        _isLoading.postValue(true)
        viewModelScope.launch(dispatchers.io) {
            // With no merchant, loading is cleared and no ShopTabInfo is posted.
            if (merchant == null) {
                loadingIndicator.hide()
                _isLoading.postValue(false)
                return@launch
            }
            var recommendedProductsList: List<RecommendedProductsAdapter.RecommendProductDisplay>? =
                null
            var similarMerchants: List<SimilarMerchant>? = null

            // Both requests run in parallel; the tab info is posted once they have finished
            coroutineScope {
                launch {
                    // The fetch result is not used here, so any update can only come back through
                    // the database-backed merchantDetails.
                    if (refreshMerchantDetails) {
                        discoveryRepository.fetchMerchantDetails(
                            id = merchant.id,
                            pageToken = "",
                            limit = 20
                        )
                    }
                }

                launch {
                    // Out-of-network merchants take this branch and return early, so recommended
                    // products are never requested for them.
                    if (!merchant.isInNetwork) {
                        val similarMerchantsResult =
                            discoveryRepository.discoverService.getDiscoverSimilarMerchants(merchant.id)

                        if (similarMerchantsResult is DataResult.Success) {
                            similarMerchants =
                                similarMerchantsResult.value.merchants
                        } else if (similarMerchantsResult.isConnectivityError) {
                            _connectivityError.postValue(Event(similarMerchantsResult))
                        } else if (similarMerchantsResult is DataResult.Failure && !similarMerchantsResult.isGenericError) {
                            similarMerchantsResult.showErrorMessage(false)
                        }
                        return@launch
                    }

                    val result =
                        discoveryRepository.discoverService.getDiscoverRecommendedProductsForMerchant(
                            merchant.id
                        )
                    if (result is DataResult.Success) {
                        val productsResponse = result.value.products
                        // A null products field leaves the list null. Each display item carries a
                        // callback that routes to handleProductClick, and items without a
                        // productId do nothing when clicked.
                        recommendedProductsList = productsResponse?.map { product ->
                            RecommendedProductsAdapter.RecommendProductDisplay(
                                product.description,
                                product.images,
                                product.name,
                                product.price,
                                product.productId,
                                product.compareAtPrice,
                                product.productUrl,
                                productClickCallback = object : RecommendedProductsAdapter.RecommendProductDisplay.Callback {
                                    override fun run() {
                                        product.productId?.let { handleProductClick(it) }
                                    }
                                }
                            )
                        }
                    } else if (result.isConnectivityError) {
                        _connectivityError.postValue(Event(result))
                    } else if (result is DataResult.Failure && !result.isGenericError) {
                        result.showErrorMessage(false)
                    }
                }
            }

            // Posted even when both requests failed, in which case both lists are null.
            shopTabInfo.postValue(
                ShopTabInfo(
                    user = sessionManager.currentUser,
                    recommendedProducts = recommendedProductsList,
                    similarMerchants = similarMerchants,
                    merchant = merchant
                )
            )
            loadingIndicator.hide()
            _isLoading.postValue(false)
        }
    }

    fun handleMerchantClick(merchantId: String) {
        // Tapping the merchant already on screen does nothing. For example, with merchantId "m1",
        // handleMerchantClick("m1") posts nothing, while handleMerchantClick("m2") opens a new
        // store graph.
        if (merchantId != this.merchantId.value) {
            val action = MerchantStoreV2NavGraphDirections.toMerchantStoreV2NavGraph(merchantId)
            _navigation.postValue(Event(action))
        }
    }

    /**
     * A null position is sent to the bottom sheet as -1.
     */
    fun handleMoreMenuClick(position: Int?) {
        eventManager.track(
            TrackEvent.Tapped(
                TappedAction.DISCOVER_MERCHANT_MORE_ICON,
                mapOf<String, String>(
                    "Merchant" to (merchantDetails.value?.storeName ?: ""),
                    "MerchantId" to (merchantDetails.value?.id ?: "")
                )
            )
        )

        // If no merchant id is set yet, the analytics event is still tracked but no navigation is
        // posted.
        merchantId.value?.let { merchantId ->
            MerchantStoreV2FragmentDirections.toBottomSheetDialogFragment(merchantId, position ?: -1)
                .also {
                    _navigation.postValue(Event(it))
                }
        }
    }

    fun handleProductClick(productId: String) {
        // The product is opened as a discover page path, for example "/discover/products/42" for
        // id 42.
        val url = "/discover/products/$productId"
        DiscoverPageNavGraphDirections.toDiscoverPageFragment(url).also {
            _navigation.postValue(Event(it))
        }
    }

    fun handleSaveProductClick(productId: String) {
        _navigation.postValue(Event(CollectionsBottomSheetNavGraphDirections.toCollectionListBottomSheetDialogFragment(productId)))
    }

    fun handleMerchantStoryClick(storyId: String?, storyPath: String?) {
        // Only storyPath drives navigation, and a null path posts nothing.
        storyPath?.let { _navigation.postValue(Event(DiscoverStoryNavGraphDirections.toDiscoverStoryPage(it, false))) }
    }

    fun getMerchantShareLink(merchantId: String) {
        // Runs on viewModelScope's default dispatcher, and the repository result is emitted
        // whether it succeeded or failed.
        viewModelScope.launch {
            _shareLinkFlow.tryEmit(
                discoveryRepository.getShareLink(
                    id = merchantId,
                    action = DiscoverActionSubtype.MERCHANT
                )
            )
        }
    }

    fun handleFollowButtonClicked() {
        merchantId.value?.let { merchantId ->
            viewModelScope.launch {
                // A null value, whether from "not followed" or from an observation that hasn't
                // delivered yet, leads to the follow path.
                if (merchantIsFollowed.value != null) {
                    discoverFollowRepository
                        .unfollowMerchant(merchantId = merchantId)
                        .let { result -> result is DataResult.Success }
                } else {
                    // Tracked before the request, so the event is recorded whatever the follow
                    // call returns.
                    eventManager.track(
                        TrackEvent.FollowedMerchant(
                            merchantName = merchantDetails.value?.storeName ?: "",
                            merchantId = merchantId
                        )
                    )
                    discoverFollowRepository
                        .followMerchant(merchantId = merchantId)
                        .let { result -> result is DataResult.Success }
                }
            }
        }
    }

    /**
     * A snapshot for the shop tab, where a null list means the request was not made for this
     * merchant type or did not succeed.
     */
    data class ShopTabInfo(
        val user: User?,
        val recommendedProducts: List<RecommendedProductsAdapter.RecommendProductDisplay>?,
        val similarMerchants: List<SimilarMerchant>?,
        val merchant: DiscoverMerchant

    )
}
