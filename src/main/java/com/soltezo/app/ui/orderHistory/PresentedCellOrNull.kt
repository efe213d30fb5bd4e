/*
 * Passes the Amazon status cell through only when the remote state is PRESENTED; any other state
 * yields null.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.tracker.repositories.paging.RemotePresentationState
import com.soltezo.app.ui.orderHistory.model.TopItem

internal suspend fun presentedCellOrNull(
    cell: TopItem.AmazonStatusCell,
    state: RemotePresentationState,
): TopItem.AmazonStatusCell? = cell.takeIf { state == RemotePresentationState.PRESENTED }
