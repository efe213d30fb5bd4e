/*
 * Persists one feedback type integer in the preference store under a single key, and set and
 * setFeedbackType write the same entry.
 */
package com.syvinor.shake.internal

import android.content.Context
import com.syvinor.shake.internal.utils.PreferenceStore

internal class FeedbackTypeStorage(private val context: Context) : ArchivedStore<Int> {

    override fun set(value: Int) {
        setFeedbackType(value)
    }

    override fun get(): Int {
        // Passes 0 as the value to use when the key is absent, as after clearValue.
        return PreferenceStore.get(context, FEEDBACK_TYPE_KEY, 0)
    }

    fun setFeedbackType(feedbackType: Int) {
        PreferenceStore.put(context, FEEDBACK_TYPE_KEY, feedbackType)
    }

    override fun clearValue() {
        PreferenceStore.remove(context, FEEDBACK_TYPE_KEY)
    }

    companion object {
        private const val FEEDBACK_TYPE_KEY = "feedback_type"
    }
}
