/*
 * Drives the resolve center screen for one merchant: init fetches the merchant's protected orders,
 * optionally one specific order, and the user's issue updates from ResolveCenterRepository, then
 * turns each response into row models published through LiveData. The requests run one after
 * another in a single viewModelScope coroutine, and the first one gates the rest: if the
 * protected-orders fetch fails, only a fallback info list is shown and loading stops. Row
 * callbacks built here never touch the UI directly. They post navigation directions, intents or
 * email addresses to LiveData, or emit issue selections on a shared flow, for the observing screen
 * to act on. The loading indicator is hidden at the end of both the success and the fallback path
 * of init, and also on pause.
 */
package com.soltezo.app.ui.resolve

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.extensions.humanReadableMonthDayYear
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.resolve.model.ResolveMerchant
import com.soltezo.app.resolve.model.enums.ResolveMerchantContactType
import com.soltezo.app.resolve.repositories.ResolveCenterRepository
import com.soltezo.app.ui.resolve.items.ResolveGeneralInfoModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel responsible for overseeing the state of the Resolve Center screen.
 *
 */
@HiltViewModel
class ResolveCenterViewModel @Inject constructor(
    handle: SavedStateHandle,
    val dispatchers: CoroutineDispatchProvider,
    val resolveCenterRepository: ResolveCenterRepository,
    val loadingIndicator: LoadingIndicator,
    private val eventManager: EventManager,
    val featureFlagManager: FeatureFlagManager,
    private val activeClaimHandler: ActiveClaimHandler
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Navigation arguments are read from the saved state only on first access. In init that
     * happens after the protected-orders fetch succeeds, when openedFrom is needed for tracking.
     */
    private val args: ResolveCenterFragmentArgs by lazy { ResolveCenterFragmentArgs.fromSavedStateHandle(handle) }

    /**
     * Each list below is published with postValue from the coroutine. If several posts land before
     * the main thread runs, observers see only the last one.
     */
    private val _issueUpdateModels = MutableLiveData<List<AllProtectedOrdersModel>>()
    val issueUpdateModels: MutableLiveData<List<AllProtectedOrdersModel>> = _issueUpdateModels

    private val _selectItemModels = MutableLiveData<List<AllProtectedOrdersModel>>()
    val selectItemModels: MutableLiveData<List<AllProtectedOrdersModel>> = _selectItemModels

    private val _allOrders = MutableLiveData<List<AllProtectedOrdersModel>>()
    val allOrders: MutableLiveData<List<AllProtectedOrdersModel>> = _allOrders

    private val _generalInfo = MutableLiveData<List<ResolveGeneralInfoModel>>()
    val generalInfo: MutableLiveData<List<ResolveGeneralInfoModel>> = _generalInfo

    private val _merchant = MutableLiveData<ResolveMerchant>()
    val merchant: MutableLiveData<ResolveMerchant> = _merchant

    /**
     * Carries destinations for the claim summary and all-protected-orders screens, posted from row
     * callbacks built in this class.
     */
    val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: MutableLiveData<Event<NavDirections>> = _navigation

    /**
     * The flow has no replay and one extra buffer slot that drops the oldest value, so tryEmit
     * from a click callback never suspends or fails. A selection made while no collector is
     * subscribed is lost rather than replayed later, and a slow collector only sees the newest
     * pending selection.
     */
    private val _navigateToIssueResolution = MutableSharedFlow<IssueResolutionData>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val navigateToIssueResolution: SharedFlow<IssueResolutionData> = _navigateToIssueResolution.asSharedFlow()


    private val _navigateToEmailApp = MutableLiveData<Event<String>>()
    val navigateToEmailApp: MutableLiveData<Event<String>> = _navigateToEmailApp

    private val _intent = MutableLiveData<Event<Intent>>()
    val intent: MutableLiveData<Event<Intent>> = _intent

    /**
     * Starts visible and is switched off only on the fallback path in init, when the merchant
     * could not be loaded.
     */
    private val _topBarVisible = MutableLiveData(true)
    val topBarVisible: MutableLiveData<Boolean> = _topBarVisible

    /**
     * Takes effect only when this ViewModel is added as an observer of a lifecycle. It keeps the
     * indicator from staying up if the screen pauses while a fetch is still running.
     */
    override fun onPause(owner: LifecycleOwner) {
        loadingIndicator.hide()
    }

    /**
     * orderId may be empty, in which case the single-order section is skipped. merchantId is
     * passed to both the protected-orders and the issue-updates requests.
     */
    fun init(
        merchantId: String,
        orderId: String
    ) {
        viewModelScope.launch {

            // A null result means the protected-orders request failed. The screen then falls back
            // to the title plus the merchant-independent rows, and no tracking, merchant, order or
            // issue data is loaded.
            val merchant = initAllProtectedOrders(merchantId) ?: run {
                _topBarVisible.postValue(false)
                val modelList = arrayListOf<ResolveGeneralInfoModel>()
                modelList.add(ResolveGeneralInfoModel.Title())
                modelList.addAll(createGenericInfoModels())
                _generalInfo.postValue(modelList)
                loadingIndicator.hide()
                return@launch
            }
            // Tracked only once the merchant is known, so the event always carries its name.
            eventManager.track(
                TrackEvent.ResolveCenterAccessed(
                    resolveCenterAccessedFrom = args.openedFrom,
                    merchantName = merchant.name
                )
            )

            _merchant.postValue(merchant)

            // Runs before initIssueUpdates in the same coroutine, so issue updates start loading
            // only after the single-order request has finished.
            if (orderId.isNotEmpty()) {
                initOrderItems(merchant, orderId)
            }

            initIssueUpdates(merchantId)

            loadingIndicator.hide()
        }
    }

    /**
     * Returns the merchant on success, after posting the order rows and the general info list, or
     * null on failure after reporting the error. Both the order rows and the support details come
     * from this one response.
     */
    private suspend fun initAllProtectedOrders(merchantId: String): ResolveMerchant? {
        // PAGE_SIZE is passed as the limit, and the UI mapping below caps the display at maxItems
        // = 3.
        return when (val result = resolveCenterRepository.getAllProtectedOrders(
            limit = PAGE_SIZE,
            merchantId = merchantId,
            cursor = null
        )) {
            is DataResult.Success -> {
                val merchant = result.value.merchant
                // Order rows are built only when the response has orders. Item taps register the
                // chosen issue with activeClaimHandler before emitting it, so the handler already
                // holds it when a collector reacts. Status taps navigate to the claim summary only
                // when the issue has a status, using an empty id when issueId is null.
                if (result.value.orders.isNullOrEmpty().not()) {
                    val protectedOrderModels = convertProtectedOrdersToUIModel(
                        merchant = merchant,
                        orders = result.value.orders!!,
                        shipments = result.value.shipments,
                        insertDateDivider = true,
                        itemCallback = { _, resolveFlowIssue, view ->
                            activeClaimHandler.newClaim(resolveFlowIssue)
                            _navigateToIssueResolution.tryEmit(
                                IssueResolutionData(
                                    resolveFlowIssue,
                                    view
                                )
                            )
                        },
                        issueStatusCallback = { issue, _ ->
                            issue.issueStatus?.let {
                                _navigation.postValue(
                                    Event(
                                        ResolveCenterFragmentDirections.ActionResolveCenterFragmentToClaimSummaryFragment(
                                            issueId = issue.issueId.orEmpty()
                                        )
                                    )
                                )
                            }
                        },
                        insertSelectAll = false,
                        maxItems = 3,
                        viewAllOrdersButtonCallback = {
                            _navigation.postValue(
                                Event(
                                    ResolveCenterFragmentDirections.ActionResolveCenterFragmentToAllProtectedOrdersFragment(
                                        merchantId = merchant.id
                                    )
                                )
                            )
                        }
                    )
                    if (protectedOrderModels.isNotEmpty()) {
                        // The section title is appended after the order rows rather than placed
                        // before them. Nothing is posted when the converter returns no rows.
                        _allOrders.postValue(
                            protectedOrderModels + listOf(
                                AllProtectedOrdersModel.Title(
                                    titleRes = R.string.all_protected_orders,
                                    subtitleRes = R.string.all_protected_orders_subtitle
                                )
                            )
                        )
                    }
                }

                // A merchant with no orders for this user counts as a first-time user, which adds
                // the welcome row below.
                val isFirstTimeUser = result.value.orders.isEmpty()

                // Only the first SUPPORT contact is used, and missing fields become empty strings.
                // For example, a contact with a website but no email or phone yields the support
                // row and no phone row.
                val supportContact = merchant.contacts?.filter {
                    it.type == ResolveMerchantContactType.SUPPORT
                }
                var merchantPhone = ""
                var merchantEmail = ""
                var merchantWebsite = ""
                if (supportContact.isNullOrEmpty().not()) {
                    merchantPhone = supportContact!![0].phone ?: ""
                    merchantEmail = supportContact[0].email ?: ""
                    merchantWebsite = supportContact[0].websiteUrl ?: ""
                }
                // build model list with right ordering
                val modelList = mutableListOf<ResolveGeneralInfoModel>()
                modelList.add(ResolveGeneralInfoModel.Title())
                if (isFirstTimeUser) {
                    // Inserted at index 0, so the welcome row comes before the title. For a
                    // first-time user with both email and phone, the list is welcome, title,
                    // support, divider, phone, divider, then the four generic rows.
                    modelList.add(
                        0,
                        ResolveGeneralInfoModel.GeneralInfoWelcome(
                            merchant.name,
                            (merchant.hasRoutePlus ?: false)
                        )
                    )
                }

                // One row covers both email and website and is shown when either is non-blank. The
                // link opens through an ACTION_VIEW intent, and the email address is handed to
                // navigateToEmailApp for the screen to open.
                if (merchantEmail.isNotBlank() || merchantWebsite.isNotBlank()) {
                    modelList.add(
                        ResolveGeneralInfoModel.GeneralInfoSupport(
                            website = merchantWebsite,
                            email = merchantEmail,
                            onClickCallback = { url ->
                                val browserIntent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                _intent.postValue(Event(browserIntent))
                            },
                            onEmailClickCallback = { email ->
                                _navigateToEmailApp.postValue(Event(email))
                            }
                        )
                    )
                    modelList.add(ResolveGeneralInfoModel.OrderDivider)
                }

                // Hyphens are stripped before dialing, so 555-123-4567 becomes tel:5551234567.
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                if (merchantPhone.isNotBlank()) {
                    modelList.add(
                        ResolveGeneralInfoModel.GeneralInfoPhoneNumber(
                            phoneNumber = merchantPhone,
                            onClickCallback = { number ->
                                val cleaned = number.replace("-", "")
                                val callIntent =
                                    Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.parse("tel:$cleaned")
                                    )
                                _intent.postValue(Event(callIntent))
                            }
                        )
                    )
                    modelList.add(ResolveGeneralInfoModel.OrderDivider)
                }

                modelList.addAll(createGenericInfoModels())
                _generalInfo.postValue(modelList)
                merchant
            }

            is DataResult.Failure -> {
                // Only this request passes true to showErrorMessage; the order and issue-update
                // requests pass false.
                result.showErrorMessage(true)
                null
            }
        }
    }

    /**
     * Issue updates are optional. Rows are posted only when at least one issue is returned, and an
     * empty or missing list leaves issueUpdateModels unchanged.
     */
    private suspend fun initIssueUpdates(merchantId: String) {
        when (val formStateResponse = resolveCenterRepository.getIssueUpdates(merchantId)) {
            is DataResult.Success -> {
                val email = formStateResponse.value.email
                val issues = formStateResponse.value.issues

                if (issues.isNullOrEmpty().not()) {
                    val issueUpdateModelList = mutableListOf<AllProtectedOrdersModel>()
                    issueUpdateModelList.add(AllProtectedOrdersModel.IssueUpdateTitle(email = email))
                    // Entries are sorted newest first and then grouped by issueId joined with
                    // status. groupBy keeps encounter order, so groups are ordered by their newest
                    // entry. For example, A/open at t3, A/open at t1 and B/closed at t2 give two
                    // rows: A with numItems 2 dated t3, then B with numItems 1 dated t2.
                    val updatedUiModels = issues!!
                        .sortedByDescending { it.lastUpdated }
                        .groupBy { "${it.issueId}${it.status}" }
                        .values
                        .mapNotNull { items ->
                            val item = items.maxByOrNull { it.lastUpdated } ?: return@mapNotNull null
                            // Uses the most recent entry's image. Otherwise it takes the first
                            // non-null image in the group, which, given the newest-first sort, is
                            // the newest entry that has one.
                            val imageUrl = item.productImageUrl ?: items.firstNotNullOfOrNull { it.productImageUrl }
                            AllProtectedOrdersModel.Issue(
                                numItems = items.size,
                                imageUrl = imageUrl,
                                statusText = item.status.issueStatusText,
                                itemName = "",
                                updatedDateString = humanReadableMonthDayYear(item.lastUpdated),
                                onClickCallback = { _, _ ->
                                    _navigation.postValue(
                                        Event(
                                            ResolveCenterFragmentDirections.ActionResolveCenterFragmentToClaimSummaryFragment(
                                                issueId = item.issueId
                                            )
                                        )
                                    )
                                }
                            )
                        }
                    issueUpdateModelList.addAll(updatedUiModels)
                    _issueUpdateModels.postValue(issueUpdateModelList)
                }
            }

            is DataResult.Failure -> {
                // No error message is shown for API error code 21002
                val isHideIssueReport =
                    formStateResponse.value.apiError?.code == "21002"

                // All other failures, including those whose apiError is null, are reported.
                if (isHideIssueReport.not()) formStateResponse.showErrorMessage(false)
            }
        }
    }

    /**
     * Builds the item-selection list for a single order. Only the first returned order is
     * converted, with shipment dividers and a select-all row and without a view-all button.
     */
    private suspend fun initOrderItems(
        merchant: ResolveMerchant,
        orderId: String
    ) {
        when (val result = resolveCenterRepository.getProtectedOrder(
            merchantId = merchant.id,
            orderId = orderId
        )) {
            is DataResult.Success -> {
                val resolveProtectedOrders = if (result.value.orders.isNotEmpty()) {
                    convertProtectedOrdersToUIModel(
                        merchant = merchant,
                        orders = listOf(result.value.orders.first()),
                        shipments = result.value.shipments,
                        insertDateDivider = false,
                        itemCallback = { _, resolveFlowIssue, view ->
                            activeClaimHandler.newClaim(resolveFlowIssue)
                            _navigateToIssueResolution.tryEmit(
                                IssueResolutionData(
                                    resolveFlowIssue,
                                    view
                                )
                            )
                        },
                        issueStatusCallback = { issue, _ ->
                            issue.issueStatus?.let {
                                _navigation.postValue(
                                    Event(
                                        ResolveCenterFragmentDirections.ActionResolveCenterFragmentToClaimSummaryFragment(
                                            issueId = issue.issueId.orEmpty()
                                        )
                                    )
                                )
                            }
                        },
                        insertShipmentDivider = true,
                        insertSelectAll = true,
                        viewAllOrdersButtonCallback = null
                    )
                } else {
                    // An empty order list yields no rows, so selectItemModels is not posted.
                    emptyList()
                }

                if (resolveProtectedOrders.isNotEmpty()) {
                    // As with allOrders, the title is appended after the rows, here with an empty
                    // subtitle.
                    _selectItemModels.postValue(
                        resolveProtectedOrders + listOf(
                            AllProtectedOrdersModel.Title(
                                titleRes = R.string.select_an_item,
                                subtitleRes = R.string.empty_string
                            )
                        )
                    )
                }
            }

            is DataResult.Failure -> {
                result.showErrorMessage(false)
            }
        }
    }

    companion object {
        /**
         * Sent as the page limit for the first protected-orders request, which starts without a
         * cursor.
         */
        const val PAGE_SIZE = 4
        /**
         * Both addresses are opened in a browser through ACTION_VIEW intents from the rows built
         * by createGenericInfoModels.
         */
        const val ROUTE_HELP_CENTER_URL = "https://help.shop.example/hc/en-us"
        const val PACKAGE_POLICY_URL = "https://help.shop.example/hc/en-us/articles/package-protection-policies"
    }

    /**
     * Function to create generic info models that are used no matter what merchant is being viewed.
     */
    fun createGenericInfoModels(): java.util.ArrayList<ResolveGeneralInfoModel> {
        // Builds a new list on every call, holding two clickable rows, each followed by a divider.
        // Both callers in init append it after their own rows, so it always ends the general info
        // list.
        val modelList = arrayListOf<ResolveGeneralInfoModel>()
        modelList.add(
            ResolveGeneralInfoModel.GeneralInfoClickableInfo(
                titleRes = R.string.package_return_policy,
                descriptionRes = R.string.package_return_policy_description,
                onClickCallback = {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(PACKAGE_POLICY_URL))
                    _intent.postValue(Event(browserIntent))
                },
                icon = R.drawable.ic_cds_policy,
                buttonTitleRes = R.string.view_here
            )
        )
        modelList.add(ResolveGeneralInfoModel.OrderDivider)

        modelList.add(
            ResolveGeneralInfoModel.GeneralInfoClickableInfo(
                titleRes = R.string.still_have_questions,
                descriptionRes = R.string.empty_string,
                onClickCallback = {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(ROUTE_HELP_CENTER_URL))
                    _intent.postValue(Event(browserIntent))
                },
                icon = R.drawable.ic_cds_info,
                buttonTitleRes = R.string.view_help_center
            )
        )
        modelList.add(ResolveGeneralInfoModel.OrderDivider)

        return modelList
    }

    /**
     * Pairs the selected issue with the view that was tapped, which may be null, for collectors of
     * navigateToIssueResolution.
     */
    data class IssueResolutionData(
        val resolveFlowItem: ResolveFlowIssueObject,
        val view: View?
    )
}
