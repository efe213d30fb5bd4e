/*
 * Drives a multi-step flow for filing a delivery claim on one order and holds the state its
 * screens share. setupViewModel must run first: it sets the lateinit order number and source, then
 * loads claim details on the IO dispatcher into claimDetails, from which merchant contacts and the
 * sorted item list are derived. Screens write the free-text fields and read navigation and UI
 * events exposed as LiveData, while the check functions recompute and publish nextEnabled for each
 * step. submitClaim then turns the chosen issue, the selected items and their photos into a
 * request, sends it, emits success and refreshes claimDetails.
 */
package com.soltezo.app.ui.claims

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Base64
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.UserInfo
import com.soltezo.app.model.ClaimMerchantType
import com.soltezo.app.model.OrderClaimDetails
import com.soltezo.app.model.request.CreateClaimItem
import com.soltezo.app.model.request.CreateClaimRequest
import com.soltezo.app.repository.ClaimsRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.core.base.BaseRouteViewModel
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClaimsSharedViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val claimsRepository: ClaimsRepository,
    private val eventManager: EventManager,
    userInfo: UserInfo,
) : BaseRouteViewModel() {

    /**
     * Set only by setupViewModel; reading it or source before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var routeOrderNumber: String
    /**
     * Free-text answer checked by checkInfoGatheredNextChanged and sent as
     * claimsInformationGathered in submitClaim.
     */
    var claimInformationGathered: String? = null
    /**
     * Both police fields must be non-blank for checkPoliceNextEnabled to pass; submitClaim sends
     * them as they are, null included.
     */
    var policeReportNumber: String? = null
    var policeDepartment: String? = null
    lateinit var source: ClaimSource

    /**
     * Options shown for issues this app's claim covers; only these can reach the request-building
     * branch of submitClaim.
     */
    val routeCoveredIssues = listOf(
        ResolveOption.RouteCovered.Stolen,
        ResolveOption.RouteCovered.Broken,
        ResolveOption.RouteCovered.Lost
    )

    /**
     * Merchant-handled issues; submitClaim never builds a request for them and records a failed
     * submission instead.
     */
    val merchantCoveredIssues = listOf(
        ResolveOption.MerchantCovered.ItemNotBoxDamage,
        ResolveOption.MerchantCovered.DefectiveItem,
        ResolveOption.MerchantCovered.WrongItem,
        ResolveOption.MerchantCovered.Other
    )

    val email = MutableLiveData<String?>()

    /**
     * errorMsg is the toast text used when loading fails, already resolved by the caller.
     */
    fun setupViewModel(
        errorMsg: String,
        routeOrderNumber: String,
        source: ClaimSource,
        email: String? = null
    ) {
        this.routeOrderNumber = routeOrderNumber
        this.source = source
        // Runs the repository call on the IO dispatcher, so results go out with postValue rather
        // than value.
        viewModelScope.launch(dispatchers.io) {
            if (email != null) {
                TODO("Not Implemented")
            } else {
                // A null result counts as failure: the toast and loadingFailed fire together and
                // claimDetails keeps its old value.
                claimsRepository.getClaimInformationAuthenticated(routeOrderNumber)
                    ?.also { _claimDetails.postValue(it) }
                    ?: run {
                        _toastError.postValue(Event(errorMsg))
                        _loadingFailed.postValue(Event(Unit))
                    }
            }
        }
    }

    /**
     * Each ellipsisCycle step waits this many milliseconds.
     */
    private val ELLIPSIS_DELAY_TIME = 500L
    /**
     * Four states cycle the animation: zero through three dots.
     */
    private val NUM_DOTS_PLUS_ONE_FOR_EMPTY = 4

    private val _retryClicked = MutableLiveData<Event<Unit>>()
    val retryClicked: LiveData<Event<Unit>> = _retryClicked

    private val _loadingFailed = MutableLiveData<Event<Unit>>()
    val loadingFailed: LiveData<Event<Unit>> = _loadingFailed

    private val _toastError = MutableLiveData<Event<String>>()
    val toastError: LiveData<Event<String>> = _toastError

    private val _claimDetails = MutableLiveData<OrderClaimDetails>()
    val claimDetails: LiveData<OrderClaimDetails> = _claimDetails

    private val _handleClose = MutableLiveData<Event<Unit>>()
    val handleClose: LiveData<Event<Unit>> = _handleClose

    private val _handleBack = MutableLiveData<Event<Unit>>()
    val handleBack: LiveData<Event<Unit>> = _handleBack

    /**
     * Chosen route-covered issue; checkSelectionNextEnabled and submitClaim read its content, and
     * submitClaim fails when it is unset.
     */
    private val _routeCoveredResolveOption = MutableLiveData<Event<ResolveOption.RouteCovered>>()
    val routeCoveredResolveOption: LiveData<Event<ResolveOption.RouteCovered>> =
        _routeCoveredResolveOption

    private val _toggleMerchantOption = MutableLiveData<Event<Int>>()
    val toggleMerchantOption: LiveData<Event<Int>> = _toggleMerchantOption

    private val _navigateToMerchantAndOrderInfo = MutableLiveData<Event<Unit>>()
    val navigateToMerchantAndOrderInfo: LiveData<Event<Unit>> = _navigateToMerchantAndOrderInfo

    private val _handleNext = MutableLiveData<Event<Unit>>()
    val handleNext: LiveData<Event<Unit>> = _handleNext

    /**
     * First contact of type COMPANY, or null when there is none; recomputed whenever claimDetails
     * changes.
     */
    val merchantGeneralContact = Transformations.map(claimDetails) {
        it.merchant.merchantContacts.firstOrNull { merchantContact ->
            merchantContact.type == ClaimMerchantType.COMPANY
        }
    }

    val merchantSupportContact = Transformations.map(claimDetails) {
        it.merchant.merchantContacts.firstOrNull { merchantContact ->
            merchantContact.type == ClaimMerchantType.SUPPORT
        }
    }

    val merchantReturnsContact = Transformations.map(claimDetails) {
        it.merchant.merchantContacts.firstOrNull { merchantContact ->
            merchantContact.type == ClaimMerchantType.RETURNS
        }
    }

    private val _merchantAndOrderInfoClose = MutableLiveData<Event<Unit>>()
    val merchantAndOrderInfoClose: LiveData<Event<Unit>> = _merchantAndOrderInfoClose

    /**
     * Per-item photo limit enforced through checkAddPhotoEnabled.
     */
    private val MAX_PHOTOS_SIZE = 6

    /**
     * Keyed by item position in claimDetails.items; each value holds the photos attached to that
     * selected item.
     */
    private var selectedItems = mutableMapOf<Int, List<Bitmap>>()
    private var deselectedItems = mutableMapOf<Int, List<Bitmap>>()
    /**
     * Set of selected positions exposed to the item list.
     */
    private var _toggleSelection = MutableLiveData<Set<Int>>()
    val toggleSelection: LiveData<Set<Int>> = _toggleSelection

    private val _nextEnabled = MutableLiveData<Event<Boolean>>()
    val nextEnabled: LiveData<Event<Boolean>> = _nextEnabled

    private var _photosChanged = MutableLiveData<Pair<Int, List<Bitmap>>>()
    val photosChanged: LiveData<Pair<Int, List<Bitmap>>> = _photosChanged
    private var _addPhotoEnabled = MutableLiveData<Pair<Int, Boolean>>()
    val addPhotoEnabled: LiveData<Pair<Int, Boolean>> = _addPhotoEnabled

    private val _showAddPhoto = MutableLiveData<Event<Int>>()
    val showAddPhoto: LiveData<Event<Int>> = _showAddPhoto

    private val _navToPolice = MutableLiveData<Event<Unit>>()
    val navToPolice: LiveData<Event<Unit>> = _navToPolice

    private val _navToDetails = MutableLiveData<Event<Unit>>()
    val navToDetails: LiveData<Event<Unit>> = _navToDetails

    private val _handleNavigateToWebView = MutableLiveData<Event<Pair<String, String>>>()
    val handleNavigateToWebView: LiveData<Event<Pair<String, String>>> = _handleNavigateToWebView

    private val _takePhoto = MutableLiveData<Event<Unit>>()
    val takePhoto: LiveData<Event<Unit>> = _takePhoto

    private val _choosePhoto = MutableLiveData<Event<Unit>>()
    val choosePhoto: LiveData<Event<Unit>> = _choosePhoto

    private val _addPhotoClose = MutableLiveData<Event<Unit>>()
    val addPhotoClose: LiveData<Event<Unit>> = _addPhotoClose

    private val _claimPhotosClose = MutableLiveData<Event<Unit>>()
    val claimPhotosClose: LiveData<Event<Unit>> = _claimPhotosClose

    private val _photoRemoved = MutableLiveData<Event<Pair<Int, Int>>>()
    val photoRemoved: LiveData<Event<Pair<Int, Int>>> = _photoRemoved

    /**
     * Newest status update first, so the latest-changed item heads the list.
     */
    val itemsSortedByIssueStatusDate =
        Transformations.map(claimDetails) { claimDetails ->
            claimDetails.items.sortedByDescending { it.issueStatusUpdateDate }
        }

    private val _resolveAnotherIssue = MutableLiveData<Event<Unit>>()
    val resolveAnotherIssue: LiveData<Event<Unit>> = _resolveAnotherIssue

    /**
     * Starts with position 0 expanded, so the first item shows open before any tap.
     */
    private val _expandedItems = MutableLiveData<Set<Int>>(linkedSetOf(0))
    val expandedItems: LiveData<Set<Int>> = _expandedItems

    /**
     * An unselected position maps to Int.MAX_VALUE and is always disabled. With a limit of 6, an
     * item holding 5 photos gives true and one holding 6 gives false; the result is also published
     * paired with its position.
     */
    fun checkAddPhotoEnabled(position: Int): Boolean =
        ((selectedItems[position]?.size ?: Int.MAX_VALUE) < MAX_PHOTOS_SIZE).also {
            _addPhotoEnabled.value = position to it
        }

    /**
     * Enabled once the text holds a non-whitespace character; "   " and null both give false.
     */
    fun checkInfoGatheredNextChanged(): Boolean {
        _nextEnabled.value = Event(claimInformationGathered.isNullOrBlank().not())
        return claimInformationGathered.isNullOrBlank().not()
    }

    /**
     * Example: report number "A12" with a blank department gives false; both filled gives true.
     */
    fun checkPoliceNextEnabled(): Boolean =
        (policeReportNumber.isNullOrBlank().not() && policeDepartment.isNullOrBlank().not()).also {
            _nextEnabled.value = Event(it)
        }

    /**
     * Publishes the same value it returns so the screen's Next button matches the caller's check.
     */
    fun checkSelectionNextEnabled(): Boolean {
        // Nothing selected always blocks the step, whatever the issue.
        if (selectedItems.isEmpty()) {
            _nextEnabled.value = Event(false)
            return false
        }
        // Only damage claims require photos: with Broken, a selection such as {0: [photo], 2: []}
        // disables Next because item 2 has none.
        if (routeCoveredResolveOption.value?.content == ResolveOption.RouteCovered.Broken) {
            val hasEmptyPhotoList = mutableMapOf<Int, List<Bitmap>>().apply {
                selectedItems.forEach {
                    if (it.value.isEmpty()) {
                        this[it.key] = it.value
                    }
                }
            }

            if (hasEmptyPhotoList.isNotEmpty()) {
                _nextEnabled.value = Event(false)
                return false
            }
        }
        _nextEnabled.value = Event(true)
        return true
    }

    fun handleBackClicked() {
        _handleBack.value = Event(Unit)
    }

    fun handleCloseClicked() {
        _handleClose.value = Event(Unit)
        // Tracks the close tap alongside the close event.
        eventManager.track(TrackEvent.Tapped("Resolve - Closed Out During Process"))
    }

    /**
     * Emits max values, one every 500 ms, cycling 0,1,2,3,0. For max = 6 it emits 0,1,2,3,0,1 over
     * about three seconds and then completes.
     */
    fun ellipsisCycle(max: Int): LiveData<Int> = liveData {
        repeat(max) {
            delay(ELLIPSIS_DELAY_TIME)
            emit(it % NUM_DOTS_PLUS_ONE_FOR_EMPTY)
        }
    }

    /**
     * Where the claim flow was entered from; its string form is sent as the request source.
     */
    enum class ClaimSource {
        ORDER_CONFIRMATION_EMAIL,
        WEB_TRACKING_PAGE,
        ISSUE_NOTIFICATION_EMAIL,
        ORDER_DETAILS,
        ORDER_HISTORY,
        ORDER_MAP,
        MERCHANT_HISTORY,
        UNKNOWN;

        /**
         * Maps each source to its wire label, so renaming a constant does not change what is sent.
         */
        override fun toString(): String {
            return when (this) {
                ORDER_CONFIRMATION_EMAIL -> "order_email"
                WEB_TRACKING_PAGE -> "tracking_web"
                ISSUE_NOTIFICATION_EMAIL -> "issue_email"
                ORDER_DETAILS -> "order_details_app"
                ORDER_HISTORY -> "order_history_app"
                ORDER_MAP -> "order_map_app"
                MERCHANT_HISTORY -> "merchant_history_app"
                UNKNOWN -> "unknown"
            }
        }
    }

    /**
     * Each option carries the string resource of its title; the sealed split decides which branch
     * of submitClaim is taken.
     */
    sealed class ResolveOption(@StringRes val titleRes: Int) {
        sealed class RouteCovered(titleRes: Int) : ResolveOption(titleRes) {
            object Stolen : RouteCovered(R.string.resolve_option_stolen)
            object Broken : RouteCovered(R.string.resolve_option_item_and_box_damage)
            object Lost : RouteCovered(R.string.resolve_option_item_no_show)
        }

        sealed class MerchantCovered(titleRes: Int) : ResolveOption(titleRes) {
            object WrongItem : MerchantCovered(R.string.resolve_option_wrong_item)
            object DefectiveItem : MerchantCovered(R.string.resolve_option_defective_item)
            object ItemNotBoxDamage : MerchantCovered(R.string.resolve_option_item_not_box_damage)
            object Other : MerchantCovered(R.string.resolve_option_other)
        }

        /**
         * Labels used for analytics. The when covers every leaf object, so a new option must be
         * added here or compilation fails.
         */
        override fun toString(): String {
            return when (this) {
                MerchantCovered.WrongItem -> "wrongItem"
                MerchantCovered.DefectiveItem -> "defectiveItem"
                RouteCovered.Broken -> "itemAndShippingBoxDamaged"
                MerchantCovered.ItemNotBoxDamage -> "damagedButShippingOkay"
                RouteCovered.Stolen -> "stolenFromPorch"
                RouteCovered.Lost -> "itemNeverShowedUp"
                MerchantCovered.Other -> "other"
            }
        }
    }

    /**
     * Copies a plain-text summary of the order to the system clipboard, labelled with the
     * order_info string.
     */
    fun handleCopyAllClick(
        claimInfo: OrderClaimDetails,
        resources: Resources,
        context: Context
    ) {
        viewModelScope.launch {
            val email = claimInfo.email
            // trimIndent removes the common leading whitespace, so the lines land flush left with
            // blank lines kept between sections.
            val clipString =
                """
                ${resources.getString(R.string.order_id)}: ${claimInfo.sourceOrderNumber}
                ${resources.getString(R.string.order_date)}: ${claimInfo.orderDate.humanReadableWithDayOfWeek()}
                ${resources.getString(R.string.email)}: $email

                ${resources.getString(R.string.shipped_to)}:
                ${claimInfo.destination}

                ${resources.getString(R.string.items)}:
                ${claimInfo.itemsToString()}
            """.trimIndent()
            val toastString = R.string.order_info
            // The clipboard service may be null, in which case the safe call below copies nothing.
            val clipBoard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
            val clip: ClipData = ClipData.newPlainText(resources.getString(toastString), clipString)
            clipBoard?.setPrimaryClip(clip)
        }
    }

    /**
     * Null values become the text "null" through Kotlin's toString on a nullable receiver, for
     * example when no issue was chosen.
     */
    private fun submitClaimEvent(claimFiled: Boolean) {
        eventManager.track(
            TrackEvent.ClaimSubmitted(
                resolveOption = routeCoveredResolveOption.value?.content.toString(),
                claimFiled = claimFiled,
                merchant = claimDetails.value?.merchant?.name.toString(),
                orderSubtotal = claimDetails.value?.orderValue.toString(),
                itemsInOrder = claimDetails.value?.items?.size,
                itemsAffectedValue = selectedItems.keys
                    .mapNotNull { claimDetails.value?.items?.get(it)?.priceUsd ?: 0.0f }
                    .sum()
                    .toString(),
                numberAffectedItems = selectedItems.keys.size
            )
        )
    }

    /**
     * Each call starts a new liveData block that runs when observed and emits one Event with true
     * only when the repository returns details.
     */
    fun submitClaim(): LiveData<Event<Boolean>> = liveData {
        when (val resolveOption = routeCoveredResolveOption.value?.content) {
            is ResolveOption.RouteCovered -> {
                // Builds one claim item per selected position, pairing the item id with its photos
                // encoded as data URIs.
                val claimItems = selectedItems.map { itemPhotoPair ->
                    val key = itemPhotoPair.key
                    val item = claimDetails.value?.items!![key]
                    val itemId = item.id
                    CreateClaimItem(itemId, itemPhotoPair.value.map {
                        val originalHeight = it.height
                        val originalWidth = it.width
                        val desiredHeight = 500f
                        val desiredWidth = 500f
                        val width: Float
                        val height: Float
                        // Scale the longer side to 500px, keeping the aspect ratio
                        if (originalWidth > originalHeight) {
                            width = desiredWidth
                            height = (width / originalWidth) * originalHeight
                        } else {
                            height = desiredHeight
                            width = (height / originalHeight) * originalWidth
                        }
                        // The float sizes are truncated by toInt, so 500 by 333.3 becomes 500 by
                        // 333.
                        val resized = Bitmap.createScaledBitmap(it, width.toInt(), height.toInt(), false)
                        val stream = ByteArrayOutputStream()
                        // JPEG at quality 50 keeps the upload small; NO_WRAP below keeps the
                        // Base64 text on one line inside the data URI.
                        resized.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                        val byteArray: ByteArray = stream.toByteArray()
                        "data:image/jpg;base64," + Base64.encodeToString(
                            byteArray,
                            Base64.NO_WRAP
                        )
                    })
                }
                val claimRequest = CreateClaimRequest(
                    issueType = when (resolveOption) {
                        ResolveOption.RouteCovered.Broken -> "broken"
                        ResolveOption.RouteCovered.Lost -> "lost"
                        else -> "stolen"
                    },
                    items = claimItems,
                    claimsInformationGathered = claimInformationGathered,
                    policeDepartment = policeDepartment,
                    policeReportNumber = policeReportNumber,
                    source = this@ClaimsSharedViewModel.source.toString()
                )
                val claimDetails =
                    claimsRepository.fileClaimAuthenticated(
                        routeOrderNumber,
                        claimRequest
                    )
                // The caller learns the outcome before tracking runs and before claimDetails is
                // refreshed.
                emit(Event(claimDetails != null))
                submitClaimEvent(claimDetails != null)
                if (claimDetails != null) {
                    // Replaces the loaded details with the repository's response, which updates
                    // every value derived from claimDetails.
                    _claimDetails.postValue(claimDetails!!)
                }
            }
            else -> {
                // A merchant-covered option or none at all ends here, tracked as not filed and
                // reported as failure.
                submitClaimEvent(false)
                emit(Event(false))
            }
        }
    }
}
