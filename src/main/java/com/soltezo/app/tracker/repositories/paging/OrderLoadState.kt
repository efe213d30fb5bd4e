package com.soltezo.app.tracker.repositories.paging

/**
 * Sealed data class representing the possible states of fetching paged orders.
 */
sealed class OrderLoadState {
    /**
     * @param isRefresh true if the [OrderLoadState] concerns the REFRESH [LoadType], false if the
     *  [OrderLoadState] concerns the APPEND/PREPEND [LoadType]. The PREPEND [LoadType] should never
     *  occur since we don't support prepending items.
     *
     * @see asRemotePresentationState
     */
    data class Loading(val isRefresh: Boolean) : OrderLoadState()
    /**
     * Neither the mediator's append nor its refresh is loading or failed.
     */
    object DoneLoading : OrderLoadState()
    /**
     * If both fail, the append error is the one reported.
     */
    data class Error(val orderLoadException: OrderLoadException) : OrderLoadState()
}
