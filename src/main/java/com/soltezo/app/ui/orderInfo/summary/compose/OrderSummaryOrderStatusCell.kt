package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.annotation.StringRes

import com.soltezo.app.resources.utils.TextResourceOrString

/**
 * Data object to create OrderStatusCell
 *
 * @param smallHeader the small header text for the cell
 * @param title the heading text
 * @param subtitle the smaller text attached below the heading
 */
data class OrderSummaryOrderStatusCell(
    @StringRes val smallHeader: Int,
    val title: TextResourceOrString,
    val subtitle: String?,
)
