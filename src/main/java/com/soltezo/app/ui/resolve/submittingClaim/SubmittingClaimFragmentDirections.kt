/*
 * Builds the two navigation actions that leave the claim-submission screen: one to the claim
 * summary carrying an issue id, and one to the merchant order info screen carrying a screen type
 * and a status text. Each action pairs a fixed navigation resource id with a Bundle built from its
 * properties. Both classes define equality, hashing and toString over those properties, so two
 * actions with the same arguments compare equal.
 */
package com.soltezo.app.ui.resolve.submittingClaim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.MerchantOrderInfoScreenType
import java.io.Serializable

object SubmittingClaimFragmentDirections {
  class ActionSubmittingClaimFragmentToClaimSummaryFragment(
    public val issueId: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_submittingClaimFragment_to_claimSummaryFragment

    public constructor() : this("")

    /**
     * A new Bundle is built on every read, so a caller that changes the returned Bundle never
     * affects later reads or other callers.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("issueId", this.issueId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Compares exact runtime classes instead of using an is check, so an instance of a subclass
      // never equals an instance of this class.
      if (other == null || other::class.java != ActionSubmittingClaimFragmentToClaimSummaryFragment::class.java) return false

      other as ActionSubmittingClaimFragmentToClaimSummaryFragment
      if (this.issueId != other.issueId) return false

      return true
    }

    public override fun hashCode(): Int = this.issueId.hashCode()

    public override fun toString(): String =
        "ActionSubmittingClaimFragmentToClaimSummaryFragment(issueId=${this.issueId})"
  }

  class ActionSubmittingClaimFragmentToMerchantOrderInfoFragment(
    public val screenType: MerchantOrderInfoScreenType,
    public val statusIssueText: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_submittingClaimFragment_to_merchantOrderInfoFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Chooses how to store the screen type with a runtime check on its class: Parcelable is
        // tried first, then Serializable. An enum passes the Serializable check because
        // java.lang.Enum implements Serializable. A type with neither interface makes every read
        // of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
          result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
          result.putSerializable("screenType", this.screenType as Serializable)
        } else {
          throw UnsupportedOperationException(MerchantOrderInfoScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("statusIssueText", this.statusIssueText)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != ActionSubmittingClaimFragmentToMerchantOrderInfoFragment::class.java) return false

      other as ActionSubmittingClaimFragmentToMerchantOrderInfoFragment
      if (this.screenType != other.screenType) return false
      if (this.statusIssueText != other.statusIssueText) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = this.screenType.hashCode()
      // Combines the two field hashes with the multiplier 31; for example, hashes 2 and 5 give 31
      // * 2 + 5 = 67. It uses the same two fields that equals compares.
      result = 31 * result + this.statusIssueText.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionSubmittingClaimFragmentToMerchantOrderInfoFragment(screenType=${this.screenType}, statusIssueText=${this.statusIssueText})"
  }
}
