/*
 * Makes each non-null emitted intent the activity's intent, then sets the view model's
 * _resetIntent value to null; null emissions change nothing.
 */
package com.soltezo.app.ui

import android.content.Intent

import kotlinx.coroutines.flow.FlowCollector

internal class IntentCollector(
    private val activity: MainActivity
) : FlowCollector<Intent?> {

    override suspend fun emit(value: Intent?) {
        value?.let {
            activity.intent = it
            activity.viewModel._resetIntent.value = null
        }
    }
}
