/*
 * A delivery date range whose start and end dates are both non-null.
 */
package com.soltezo.app.core

import java.util.Date

data class SafeDeliveryDateRange(
    val startDate: Date,
    val endDate: Date,
)
