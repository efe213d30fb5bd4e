/*
 * Pairs each claim detail kind (damaged, lost, stolen) with two Android string resource ids, a
 * title and a description, so a claim screen can read both from the enum entry.
 */
package com.soltezo.app.ui.resolve.model

import com.soltezo.app.R

enum class ClaimDetailType(val title: Int, val description: Int) {
    DAMAGED(
        title = R.string.damaged_details,
        description = R.string.issue_description_damaged,
    ),
    LOST(
        title = R.string.lost_details,
        description = R.string.issue_description_lost,
    ),
    STOLEN(
        title = R.string.stolen_details,
        description = R.string.issue_description_stolen,
    ),
}
