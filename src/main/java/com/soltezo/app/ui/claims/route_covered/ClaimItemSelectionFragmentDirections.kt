/*
 * Builds navigation actions from item selection: two carry no arguments, and two carry item and
 * image indices in a Bundle.
 */
package com.soltezo.app.ui.claims.route_covered

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.R

/**
 * Private constructor; callers use only the companion factories. The two bottom sheets take the
 * item (and image) index as arguments.
 */
class ClaimItemSelectionFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same itemIndex compare equal.
   */
  private data class ActionClaimItemSelectionFragmentToAddPhotoBottomSheetFragment(
    val itemIndex: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_claimItemSelectionFragment_to_addPhotoBottomSheetFragment

    /**
     * Builds a fresh Bundle on each read. The key must match the argument name the destination
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("itemIndex", this.itemIndex)
        return result
      }
  }

  private data class ActionClaimItemSelectionFragmentToClaimPhotosBottomSheetFragment(
    val itemIndex: Int,
    val imageIndex: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_claimItemSelectionFragment_to_claimPhotosBottomSheetFragment

    /**
     * With itemIndex 2 and imageIndex 0, this yields a Bundle holding itemIndex=2 and
     * imageIndex=0.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("itemIndex", this.itemIndex)
        result.putInt("imageIndex", this.imageIndex)
        return result
      }
  }

  companion object {
    fun actionClaimItemSelectionFragmentToPoliceReportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_claimItemSelectionFragment_to_policeReportFragment)

    fun actionClaimItemSelectionFragmentToClaimInformationGatheringFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_claimItemSelectionFragment_to_claimInformationGatheringFragment)

    /**
     * Hides the private data class behind the NavDirections interface, so callers cannot construct
     * it directly.
     */
    fun actionClaimItemSelectionFragmentToAddPhotoBottomSheetFragment(itemIndex: Int): NavDirections =
        ActionClaimItemSelectionFragmentToAddPhotoBottomSheetFragment(itemIndex)

    fun actionClaimItemSelectionFragmentToClaimPhotosBottomSheetFragment(itemIndex: Int, imageIndex: Int): NavDirections =
        ActionClaimItemSelectionFragmentToClaimPhotosBottomSheetFragment(itemIndex, imageIndex)
  }
}
