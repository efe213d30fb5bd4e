/*
 * Holds everything the review-claim screen shows as one immutable snapshot, which the view model
 * replaces with copies. The defaults describe a claim that is still loading, of type LOST, with an
 * empty Replace preference and the affidavit unchecked.
 */
package com.soltezo.app.ui.resolve.reviewClaim

import com.soltezo.app.ui.resolve.model.ClaimDetailType
import com.soltezo.app.ui.resolve.model.ResolutionPreferenceOption

data class ReviewClaimUiState(
    val claimType: ClaimDetailType = ClaimDetailType.LOST,
    val resolutionPreference: ResolutionPreferenceOption = ResolutionPreferenceOption.Replace("", "", true, ""),
    val issueDetails: String = "",
    val address: String = "",
    val isAffidavitChecked: Boolean = false,
    val isAffidavitErrorVisible: Boolean = false,
    val isLoading: Boolean = true,
    val isConfirmIssueChangeVisible: Boolean = false,
    val navigation: ReviewClaimNavigation? = null
)
