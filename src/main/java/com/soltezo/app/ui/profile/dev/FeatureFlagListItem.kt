package com.soltezo.app.ui.profile.dev

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.soltezo.app.R
import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag

// One row of the flag list, with a separator below every row but the last.
@Composable
fun LazyItemScope.FeatureFlagListItem(
    index: Int,
    items: List<DeveloperFeatureFlag>,
    size: Int,
    onClick: (DeveloperFeatureFlag) -> Unit,
) {
    FeatureFlagRow(items[index], onClick)
    // size comes separately from items: with size 3, rows 0 and 1 get a divider and row 2 does
    // not.
    if (index < size - 1) {
        Divider(color = colorResource(id = R.color.separator))
    }
}
