/*
 * Exposes a paged list of protected orders for the merchant id posted to _merchantId, along with
 * one-shot navigation events and a loading flag for the bottom sheet. Each new merchant id makes
 * switchMap build a fresh Pager. That Pager's paging source reports item taps, status taps and
 * loading changes back through callbacks into this ViewModel's LiveData and SharedFlow. Nothing
 * loads until _merchantId receives a value.
 */
package com.soltezo.app.ui.resolve

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.soltezo.app.core.model.Event
import com.soltezo.app.resolve.repositories.ResolveCenterRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AllProtectedOrdersPagedBottomSheetViewModel @Inject constructor(
    val resolveCenterRepository: ResolveCenterRepository,
    private val activeClaimHandler: ActiveClaimHandler
) : ViewModel() {
    private val _navBack = MutableLiveData<Event<Unit>>()
    val navBack = _navBack
    private val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation = _navigation
    /**
     * With no replay and one extra buffer slot dropping the oldest value, tryEmit never fails, and
     * views emitted while nothing collects are dropped.
     */
    private val _navigateToIssueResolution = MutableSharedFlow<View?>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val navigateToIssueResolution = _navigateToIssueResolution.asSharedFlow()
    val _merchantId = MutableLiveData<String>()
    /**
     * Starts true so the loader shows before the first page request answers.
     */
    private val _loadingVisible = MutableLiveData(true)
    val loadingVisible = _loadingVisible

    val cellModels = _merchantId.switchMap { merchantId ->
        Pager(PagingConfig(20, 20, true, 20)) {
            AllProtectedOrdersPagingSource(
                resolveCenterRepository,
                { _, resolveFlowIssueObject, view ->
                    activeClaimHandler.newClaim(resolveFlowIssueObject)
                    // The claim is registered with the handler before the tapped view is emitted.
                    _navigateToIssueResolution.tryEmit(view)
                },
                { protectedInstanceItem, _ ->
                    if (protectedInstanceItem.issueStatus != null) {
                        _navigation.postValue(
                            Event(
                                AllProtectedOrdersPagedBottomSheetFragmentDirections.ActionAllProtectedOrdersFragmentToClaimSummaryFragment(protectedInstanceItem.issueId ?: "")
                            )
                        )
                    }
                },
                merchantId
            ) {
                // LOADING shows the loader and DONE hides it; postValue lets this run from the
                // paging coroutine's thread.
                _loadingVisible.postValue(it == AllProtectedOrdersPagingSource.Companion.LoadingState.LOADING)
            }
        }.flow.asLiveData().cachedIn(viewModelScope)
    }
}
