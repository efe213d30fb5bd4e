package com.soltezo.app.tracker.repositories

import com.soltezo.app.tracker.model.enums.ShippingFilter

/** Maps a filter to its [ShippingFilter.status]. */
class ShippingFilterStatus : (ShippingFilter) -> String? {
    /**
     * Returns null when the filter carries no status value.
     */
    override fun invoke(filter: ShippingFilter): String? {
        return filter.status
    }
}
