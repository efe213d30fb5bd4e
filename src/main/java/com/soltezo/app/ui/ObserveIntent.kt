/*
 * Suspends while feeding every emitted intent to an IntentCollector.
 */
package com.soltezo.app.ui

import android.content.Intent

import kotlinx.coroutines.flow.Flow

internal suspend fun observeIntent(flow: Flow<Intent?>, activity: MainActivity) {
    flow.collect(IntentCollector(activity))
}
