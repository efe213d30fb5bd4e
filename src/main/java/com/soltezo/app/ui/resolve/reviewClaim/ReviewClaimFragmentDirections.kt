/*
 * Builds the navigation action from the review-claim screen to the edit-details screen and passes
 * the title resource id along as its only argument.
 */
package com.soltezo.app.ui.resolve.reviewClaim

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class ReviewClaimFragmentDirections private constructor() {
    data class ActionReviewClaimFragmentToEditClaimDetailsFragment(
        val title: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_reviewClaimFragment_to_editClaimDetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The getter makes a new Bundle on each read, holding the current title under the
                // "title" key.
                putInt("title", title)
            }
    }
}
