/*
 * Declares a source of date and time values for implementations to supply.
 */
package com.soltezo.app.api.util

import java.util.Date

interface DateTimeProvider {
    fun getMillis()

    fun getDate(): Date

    fun getSystemTime(): Long
}
