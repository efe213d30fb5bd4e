/*
 * Stores one Long fetch time in PreferenceStore under the key "tickets_fetch_time"; get, set and
 * clearValue all use that key.
 */
package com.syvinor.shake.internal

import android.content.Context
import com.syvinor.shake.internal.utils.PreferenceStore

internal class TicketsFetchTimeStorage(
    private val context: Context
) : ArchivedStore<Long> {

    override fun get(): Long {
        return PreferenceStore.getLong(context, "tickets_fetch_time")
    }

    override fun set(fetchTime: Long) {
        PreferenceStore.putLong(context, "tickets_fetch_time", fetchTime)
    }

    override fun clearValue() {
        PreferenceStore.remove(context, "tickets_fetch_time")
    }

}
