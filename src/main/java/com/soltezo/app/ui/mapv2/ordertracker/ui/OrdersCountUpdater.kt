/*
 * Refreshes the package count label whenever its source changes. The list argument is ignored, and
 * the count is read from viewModel.numberOfPackages instead.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.lifecycle.MediatorLiveData
import com.soltezo.app.R

internal class OrdersCountUpdater(
    private val countData: MediatorLiveData<String>,
    private val viewModel: OrderTrackingBottomSheetViewModel,
) : (List<Any>?) -> Unit {
    override fun invoke(orderIdsWithEngageCTA: List<Any>?) {
        val numberOfPackages = viewModel.numberOfPackages
        // Zero uses its own string. Any other count uses the plural resource, with the count
        // passed both to choose the form and to fill the placeholder.
        countData.value =
            if (numberOfPackages == 0) {
                viewModel.stringProvider.getFormattedString(R.string.num_packages_zero)
            } else {
                viewModel.context.resources.getQuantityString(
                    R.plurals.num_packages_plural,
                    numberOfPackages,
                    numberOfPackages,
                )
            }
    }
}
