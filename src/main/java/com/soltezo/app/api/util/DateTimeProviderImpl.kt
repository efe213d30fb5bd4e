package com.soltezo.app.api.util

import java.util.Date

/**
 * Provides the current date and system time.
 */
object DateTimeProviderImpl {

    /**
     * A new Date is created on each call, so it reflects that moment.
     */
    fun getDate(): Date = Date()

    fun getSystemTime(): Long = System.currentTimeMillis()
}
