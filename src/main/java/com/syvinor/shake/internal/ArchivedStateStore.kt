/*
 * Persists a single archived flag through PreferenceStore under the "is_archived" key; set writes
 * it, get reads it back, and clearValue removes the key entirely.
 */
package com.syvinor.shake.internal

import android.content.Context
import com.syvinor.shake.internal.utils.PreferenceStore

internal class ArchivedStateStore(private val context: Context) :
    ArchivedStore<Boolean> {

    override fun set(value: Boolean) {
        PreferenceStore.putBoolean(context, "is_archived", value)
    }

    override fun get(): Boolean {
        return PreferenceStore.getBoolean(context, "is_archived")
    }

    override fun clearValue() {
        PreferenceStore.remove(context, "is_archived")
    }
}
