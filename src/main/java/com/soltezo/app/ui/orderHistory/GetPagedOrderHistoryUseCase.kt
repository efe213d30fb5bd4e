package com.soltezo.app.ui.orderHistory

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import com.soltezo.app.api.SessionManager
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.tracker.model.enums.ShippingFilter
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.paging.OrderHistoryRemoteMediator
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

/**
 * Provides the paged order history feed for the current user.
 *
 * Combines the shipping filters with the user's Amazon sign-in state and, for each
 * combination, builds a pager backed by [OrderHistoryRemoteMediator].
 */
class GetPagedOrderHistoryUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    private val settingsRepository: SettingsRepository,
    private val sessionManager: SessionManager,
) {
    /**
     * Carries the filter and sign-in state each page was loaded with, so consumers can tell which
     * combination the data belongs to.
     */
    data class PagedOrdersState(
        val pagingData: PagingData<OrderInfo>,
        val filter: List<ShippingFilter>,
        val hasAmazonSession: Boolean,
    )

    /**
     * @param merchantId the merchant scope for this order history feed.
     */
    @OptIn(ExperimentalPagingApi::class)
    operator fun invoke(
        merchantId: String?,
    ): Flow<PagedOrdersState> =
        settingsRepository.shippingFilters
            .distinctUntilChanged()
            .combine(
                sessionManager.userFlow
                    .filterNotNull()
                    .map { it.isUserAmazonSignedIn }
                    .distinctUntilChanged(),
            ) { filter, hasAmazonSession ->
                filter to hasAmazonSession
            }
            .transformLatest { (filter, hasAmazonSession) ->
                val remoteMediator = OrderHistoryRemoteMediator(
                    orderRepository = orderRepository,
                    filter = filter,
                    merchantId = merchantId,
                )
                // Pages of 30 with no placeholders; the next load starts when 20 items remain past
                // the visible edge. The mediator and paging source share the same filter; the
                // source reads every merchant's stored orders, so pages are narrowed to merchantId.
                val pager = Pager(
                    config = PagingConfig(
                        pageSize = 30,
                        prefetchDistance = 20,
                        enablePlaceholders = false,
                        initialLoadSize = 30,
                    ),
                    remoteMediator = remoteMediator,
                    pagingSourceFactory = {
                        orderRepository.getPagedOrderInfoV2(
                            query = null,
                            filters = filter,
                        )
                    },
                )
                // transformLatest cancels the previous block when the filter or sign-in state
                // changes, so this check avoids starting to collect a pager whose inputs are
                // already stale.
                currentCoroutineContext().ensureActive()
                // collect suspends until cancelled, so each new filter and session pair replaces
                // the previous pager rather than running beside it.
                pager.flow.collect { pagingData ->
                    emit(
                        PagedOrdersState(
                            pagingData = pagingData.filter { merchantId == null || it.order.merchantId == merchantId },
                            filter = filter,
                            hasAmazonSession = hasAmazonSession,
                        ),
                    )
                }
            }
}
