/*
 * Turns paging's combined load states into app-level states. asOrderLoadState looks only at the
 * mediator's append and refresh states and gives Loading priority, then Error, then DoneLoading.
 * asRemotePresentationState folds the flow into the cycle INITIAL or PRESENTED, then
 * REMOTE_LOADING, then SOURCE_LOADING, then PRESENTED. PRESENTED is therefore reached only after a
 * remote refresh starts and the local source then finishes its own refresh.
 */
package com.soltezo.app.tracker.repositories.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * Convert [CombinedLoadStates] into an [OrderLoadState].
 */
fun CombinedLoadStates.asOrderLoadState(): OrderLoadState {
    // Only the remote mediator's append and refresh states are considered.
    val loadStates = listOf(mediator?.append, mediator?.refresh)

    return when {
        // Loading beats Error, so an append error during a loading refresh yields
        // Loading(isRefresh = true). isRefresh is true only when the refresh itself is loading.
        loadStates.any { it is LoadState.Loading } -> OrderLoadState.Loading(mediator?.refresh == LoadState.Loading)
        loadStates.any { it is LoadState.Error } -> {
            // Append's error is taken before refresh's because it comes first in loadStates. The
            // error is cast to OrderLoadException, the type OrderHistoryRemoteMediator passes to
            // MediatorResult.Error.
            OrderLoadState.Error((loadStates.first { it is LoadState.Error } as LoadState.Error).error as OrderLoadException)
        }
        else -> OrderLoadState.DoneLoading
    }
}

/**
 * Reduces the stream of [CombinedLoadStates] into [RemotePresentationState]s.
 */
fun Flow<CombinedLoadStates>.asRemotePresentationState(): Flow<RemotePresentationState> =
    scan(RemotePresentationState.INITIAL) { state, states ->
        when (state) {
            RemotePresentationState.PRESENTED, RemotePresentationState.INITIAL -> {
                if (states.mediator?.refresh is LoadState.Loading) {
                    RemotePresentationState.REMOTE_LOADING
                } else {
                    state
                }
            }

            RemotePresentationState.REMOTE_LOADING -> {
                // Waits for the local source to begin reloading the data delivered by the remote
                // refresh.
                if (states.source.refresh is LoadState.Loading) {
                    RemotePresentationState.SOURCE_LOADING
                } else {
                    state
                }
            }

            RemotePresentationState.SOURCE_LOADING -> {
                // Stays in SOURCE_LOADING while the source refresh is still loading or has failed.
                if (states.source.refresh is LoadState.NotLoading) {
                    RemotePresentationState.PRESENTED
                } else {
                    state
                }
            }
        }
    }
