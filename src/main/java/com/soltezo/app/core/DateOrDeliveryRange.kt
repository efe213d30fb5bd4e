/*
 * Holds an exact delivery date or a delivery range; either may be null.
 */
package com.soltezo.app.core

import java.util.Date

data class DateOrDeliveryRange(
    val date: Date? = null,
    val range: SafeDeliveryDateRange? = null,
)
