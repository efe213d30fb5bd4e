/*
 * Loads one merchant's protected orders page by page with a string cursor and turns each response
 * into UI models with date dividers. Every load reports LOADING before the repository call and
 * DONE after it, whatever the outcome. A failure shows an error and yields an empty page. An empty
 * page, like a blank cursor, leaves the next key null, which ends appending. The tap callbacks
 * given to the constructor are passed unchanged into the converted models.
 */
package com.soltezo.app.ui.resolve

import android.view.View
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.resolve.model.ProtectedInstanceItem
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.resolve.repositories.ResolveCenterRepository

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
) : PagingSource<String, AllProtectedOrdersModel>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, AllProtectedOrdersModel> {
        onLoadingStateChange(LoadingState.LOADING)
        val numberOfItems = params.loadSize
        // This key is null on the first load; after that it is the cursor returned with the
        // previous page.
        val cursor = params.key
        val result = resolveCenterRepository.getAllProtectedOrders(
            numberOfItems, merchantId, cursor
        )
        onLoadingStateChange(LoadingState.DONE)
        // Next page key is only set when a non-empty page with a non-blank cursor was returned
        var nextKey: String? = null
        // A success with zero orders falls through to an empty list, so it also ends paging.
        val list: List<AllProtectedOrdersModel> = if (result is DataResult.Success && result.value.orders.isNotEmpty()) {
            val info = result.value
            val uiModels = convertProtectedOrdersToUIModel(
                merchant = info.merchant,
                orders = info.orders,
                shipments = info.shipments,
                insertDateDivider = true,
                itemCallback = itemCallback,
                issueStatusCallback = issueStatusCallback
            )
            if (info.cursor.isNotBlank()) {
                nextKey = info.cursor
            }
            uiModels
        } else if (result is DataResult.Failure) {
            result.showErrorMessage(false)
            emptyList<AllProtectedOrdersModel>()
        } else emptyList()

        return LoadResult.Page(list, params.key, nextKey)
    }

    /**
     * Returning null makes every refresh restart from the first page with a null cursor.
     */
    override fun getRefreshKey(state: PagingState<String, AllProtectedOrdersModel>) = null

    companion object {
        enum class LoadingState {
            LOADING,
            DONE
        }
    }
}
