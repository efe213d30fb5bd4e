/*
 * Turns a tapped discover action into a single effect: an analytics event, navigation, a follow
 * toggle, a location request, a share sheet or a stored notify record. The owning screen supplies
 * the coroutine scope and every side effect as a callback, so this class keeps only the share
 * state. handleAction is the only entry point: for every type except FOLLOW it sends the tapped
 * analytic first, then branches on actionType and, for some types, on actionSubtype. Repository
 * and share-link work runs in coroutines launched on dispatchers.io, and the callbacks reached
 * from those coroutines are invoked there.
 */
package com.soltezo.app.ui.discover

import androidx.navigation.NavDirections
import com.soltezo.app.CollectionsBottomSheetNavGraphDirections
import com.soltezo.app.DiscoverPageNavGraphDirections
import com.soltezo.app.DiscoverShopWebViewBottomSheetNavGraphDirections
import com.soltezo.app.DiscoverStoryNavGraphDirections
import com.soltezo.app.MerchantStoreV2NavGraphDirections
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.PopoverRecord
import com.soltezo.app.discover.repositories.DiscoverFollowRepository
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.discover.repositories.model.DiscoverActionV2
import com.soltezo.app.discover.repositories.model.DiscoverAnalyticV2
import com.soltezo.app.discover.repositories.model.DiscoverShareLinkResponse
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType
import com.soltezo.app.ui.discover.helpers.DiscoverShareViewHelper
import com.soltezo.app.util.StringResourceHolder
import com.soltezo.app.util.StringResourceHolderArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DiscoverActionHandler(
    private val eventManager: (DiscoverAnalyticV2?) -> Unit,
    private val viewModelScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchProvider,
    private val discoverShareViewHelper: DiscoverShareViewHelper,
    private val discoverRepository: DiscoverRepository,
    private val discoverFollowRepository: DiscoverFollowRepository,
    private val navigate: (NavDirections) -> Unit,
    private val navigateToFeedPage: () -> Unit,
    private val getLocation: () -> Unit,
    private val showShareSheet: (Pair<DiscoverShareLinkResponse, String>) -> Unit,
    private val showConnectivityError: (DataResult<*>) -> Unit,
    private val setIsLoading: (Boolean) -> Unit,
    private val showToast: (StringResourceHolder) -> Unit
) {
    // to manage the sharing link loading
    var shareLocation = ""
    /**
     * A share tap goes ahead only while this is true, and it is cleared before the link is
     * requested.
     */
    var canShowShareSheet = true
    /**
     * A null action returns before any analytics event is sent.
     */
    fun handleAction(action: DiscoverActionV2?) {
        if (action == null) return
        // FOLLOW taps are logged later, and only under the condition checked inside the coroutine.
        if(action.actionType !=DiscoverActionType.FOLLOW)
            eventManager( action.analytics?.tapped )
        when(action.actionType) {
            DiscoverActionType.FOLLOW -> {
                action.targetId?.let { targetId ->
                    viewModelScope.launch(dispatchers.io) {
                        // The lookup runs before the toggle call, so the tapped event fires only
                        // when the following table has no row for targetId at the moment of the
                        // tap.
                        if(discoverFollowRepository.db.discoverFollowingDao().getMerchantById(targetId) == null)
                            eventManager( action.analytics?.tapped)
                        discoverFollowRepository.followUnfollowMerchant(targetId).let {
                            // A failed toggle is reported through showErrorMessage(true); success
                            // has no effect here.
                            if(it is DataResult.Failure) it.showErrorMessage(true)
                        }
                    }
                }
            }
            DiscoverActionType.COLLECTION -> {
                // Other subtypes, and a missing targetId, do nothing.
                if(action.actionSubtype == DiscoverActionSubtype.ADD_PRODUCT)
                    action.targetId?.let {
                        val navDirections = CollectionsBottomSheetNavGraphDirections.ToCollectionListBottomSheetDialogFragment(it, null)
                        navigate(
                            navDirections
                        )
                    }
            }

            DiscoverActionType.NAVIGATION -> {
                when(action.actionSubtype) {
                    // Each subtype needs either targetId or url, and a missing value makes the tap
                    // do nothing.
                    DiscoverActionSubtype.MERCHANT -> action.targetId?.let { merchantId ->
                        navigate(MerchantStoreV2NavGraphDirections.toMerchantStoreV2NavGraph(merchantId))
                    }
                    DiscoverActionSubtype.PAGE -> action.url?.let {
                        navigate(
                            DiscoverPageNavGraphDirections.ToDiscoverPageFragment( path = it)
                        )
                    }
                    // STORY and DROP open the same story page, both passing false as the second
                    // argument.
                    DiscoverActionSubtype.STORY ,
                    DiscoverActionSubtype.DROP -> action.url?.let {
                        navigate(
                            DiscoverStoryNavGraphDirections.toDiscoverStoryPage(it, false)
                        )
                    }
                    DiscoverActionSubtype.FEED -> {
                        navigateToFeedPage()
                    }
                    else -> {
                        // no support yet
                    }
                }
            }
            // Only the DROP subtype sets isDrop, so any other subtype opens the web sheet with
            // false.
            DiscoverActionType.EXTERNAL_LINK -> action.url?.let { url ->
                val isDrop = action.actionSubtype == DiscoverActionSubtype.DROP
                navigate(DiscoverShopWebViewBottomSheetNavGraphDirections.toDiscoverShopWebViewBottomSheetFragment(url, isDrop))
            }

            DiscoverActionType.LOCATION -> getLocation()
            // A repeat tap is dropped while this is false. On the first tap the loading state is
            // shown before the link request starts.
            DiscoverActionType.SHARE -> if(canShowShareSheet) {
                canShowShareSheet = false
                setIsLoading(true)
                // If the tapped analytics carry no "type" entry, shareLocation keeps whatever
                // value it already held.
                action.analytics?.tapped?.data?.get("type")?.let { shareLocation = it }
                viewModelScope.launch(dispatchers.io) {
                    val result = discoverShareViewHelper.getShareLink(action)
                    if(result is DataResult.Success) {
                        showShareSheet.invoke(Pair(result.value, shareLocation))
                    } else if(result.isConnectivityError) showConnectivityError.invoke(result)
                    setIsLoading(false)
                }
            }

            DiscoverActionType.NOTIFY -> {
                when(action.actionSubtype) {

                    DiscoverActionSubtype.DROP,
                    DiscoverActionSubtype.POPOVER -> {
                        // Both DROP and POPOVER store a PopoverRecord keyed by targetId with the
                        // flag true, then show the toast once the insert returns.
                        viewModelScope.launch(dispatchers.io) {
                            discoverRepository.db.discoverPopoverRecordDao().insertPopover(PopoverRecord(
                                action.targetId?:"",
                                true
                            )
                            )
                            showToast(StringResourceHolderArgs(0))
                        }
                    }
                    else -> { }
                }
            }
            else -> { }
        }
    }
}
