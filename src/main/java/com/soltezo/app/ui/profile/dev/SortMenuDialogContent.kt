/*
 * Works as a function object, so it can be passed wherever a LazyListScope builder is expected.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.soltezo.app.api.featureFlag.SortOption

// Lists every sort option in the sort dialog.
class SortMenuDialogContent(
    private val state: FeatureFlagState,
    private val onSelected: (SortOption) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Adds one row per SortOption in values() order, and every row gets the same state and
        // onSelected callback.
        lazyListScope.items(SortOption.values()) { sortOption ->
            SortMenuDialogItem(sortOption, state, onSelected)
        }
    }
}
