/*
 * Suspends while each emitted dialog data value goes to a LoveDialogCollector.
 */
package com.soltezo.app.ui

import com.soltezo.app.ui.loveDialog.LoveDialogData

import kotlinx.coroutines.flow.Flow

internal suspend fun observeLoveDialog(flow: Flow<LoveDialogData>, activity: MainActivity) {
    flow.collect(LoveDialogCollector(activity))
}
