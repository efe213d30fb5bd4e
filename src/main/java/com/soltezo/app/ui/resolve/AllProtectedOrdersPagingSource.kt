package com.soltezo.app.ui.resolve

import android.view.View
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.resolve.model.ProtectedInstanceItem
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.resolve.repositories.ResolveCenterRepository

/**
 * Loads one merchant's protected orders page by page, using the server cursor as the page key, and
 * reports when each load starts and ends.
 */
class AllProtectedOrdersPagingSource(
    private val resolveCenterRepository: ResolveCenterRepository,
    private val itemCallback: (
        item: ProtectedInstanceItem, resolveFlowIssueObject: ResolveFlowIssueObject, imageView: View?
    ) -> Unit,
    private val issueStatusCallback: (
        item: ProtectedInstanceItem, orderId: String
    ) -> Unit,
    private val merchantId: String,
    private val onLoadingStateChange: (LoadingState) -> Unit,
) : PagingSource<String, Any>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        onLoadingStateChange(LoadingState.LOADING)
        val numberOfItems = params.loadSize
        val cursor = params.key
        val result = resolveCenterRepository.getAllProtectedOrders(
            numberOfItems, merchantId, cursor
        )
        // DONE is reported whatever the result, so the loading indicator also hides after a
        // failure or an empty page.
        onLoadingStateChange(LoadingState.DONE)
        // Next page key is only set when a non-empty page with a non-blank cursor was returned
        var nextKey: String? = null
        val list: List<Any> = if (result is DataResult.Success && result.value.orders.isNotEmpty()) {
            val info = result.value
            val uiModels = convertProtectedOrdersToUIModel(
                merchantInfo = info.merchant,
                protectedOrderItems = info.orders,
                shipments = info.shipments,
                protectedOrdersListView = true,
                itemCallback = itemCallback,
                issueCallback = issueStatusCallback
            )
            if (info.cursor.isNotBlank()) {
                nextKey = info.cursor
            }
            uiModels
        } else if (result is DataResult.Failure) {
            // A failure shows its message and returns an empty page rather than LoadResult.Error,
            // so nothing more is appended.
            result.showErrorMessage(false)
            emptyList<Any>()
        } else emptyList()

        // A null nextKey ends appending, and on the first load params.key is null, so prevKey is
        // null too.
        return LoadResult.Page(list, params.key, nextKey)
    }

    /**
     * With no refresh key, a refresh always restarts from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Any>) = null

    companion object {
        enum class LoadingState {
            LOADING,
            DONE
        }
    }
}
