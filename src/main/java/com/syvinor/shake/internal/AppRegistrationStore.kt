/*
 * Keeps one registration flag in the preference store under a fixed key, letting callers read,
 * write or remove it through the ArchivedStore interface.
 */
package com.syvinor.shake.internal

import android.content.Context
import com.syvinor.shake.internal.utils.PreferenceStore

internal class AppRegistrationStore(private val context: Context) : ArchivedStore<Boolean> {

    override fun get() = PreferenceStore.getBoolean(context, "app_is_registered")
    override fun set(value: Boolean) = PreferenceStore.putBoolean(context, "app_is_registered", value)

    override fun clearValue() {
        PreferenceStore.remove(context, "app_is_registered")
    }
}
