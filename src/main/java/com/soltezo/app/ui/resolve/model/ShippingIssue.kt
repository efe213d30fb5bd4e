/*
 * Lists the shipping issues a user can choose, each with a drawable icon and a string title, and
 * converts each issue into the claim detail type that the claim screens use.
 */
package com.soltezo.app.ui.resolve.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltezo.app.R

enum class ShippingIssue(@DrawableRes val icon: Int, @StringRes val title: Int) {
    LOST(icon = R.drawable.ic_cds_search_32, title = R.string.lost),

    STOLEN(icon = R.drawable.ic_cds_stolen_32, title = R.string.stolen),

    DAMAGED(icon = R.drawable.ic_cds_damaged_32, title = R.string.damaged),

    UNRELATED_TO_LOST_OR_STOLEN(
        icon = R.drawable.ic_cds_other_32,
        title = R.string.issue_unrelated_to_lost_or_stolen,
    );

    fun toClaimType(): ClaimDetailType {
        // Lost, stolen and damaged map to their same-named types, and UNRELATED_TO_LOST_OR_STOLEN
        // reaches the else branch, so it also yields DAMAGED.
        return when (this) {
            LOST -> ClaimDetailType.LOST
            STOLEN -> ClaimDetailType.STOLEN
            DAMAGED -> ClaimDetailType.DAMAGED
            else -> ClaimDetailType.DAMAGED
        }
    }
}
