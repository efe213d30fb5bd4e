/*
 * Builds the navigation directions that leave the shipping-issue screen, each pairing an action ID
 * with the arguments its destination reads. Four data classes implement NavDirections and pack
 * their constructor values into a new Bundle each time arguments is read. The companion object's
 * factory functions wrap those classes, plus one action that takes no arguments, and return them
 * typed as NavDirections. Callers such as the view model get a direction from the companion and
 * hand it to navigation, so the bundle key strings used here must match the argument names the
 * destinations read.
 */
package com.soltezo.app.ui.resolve.shippingIssue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.MerchantOrderInfoScreenType
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import java.io.Serializable

/**
 * The private constructor leaves the class as a namespace only; directions are obtained through
 * its companion object.
 */
class ShippingIssueFragmentDirections private constructor() {
  /**
   * Carries a screen type and a status text to the merchant order info screen; as a data class,
   * two instances with equal values compare equal.
   */
  public data class ActionShippingIssueFragmentToMerchantOrderInfoFragment(
    public val screenType: MerchantOrderInfoScreenType,
    public val statusIssueText: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_shippingIssueFragment_to_MerchantOrderInfoFragment

    /**
     * A new Bundle is built on every read, so nothing is cached between reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime value, so the same branch is
        // taken for every instance. An enum type lands in the Serializable branch because Java
        // enums implement Serializable. A type that is neither makes reading arguments throw, not
        // construction.
        if (Parcelable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
          result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
          result.putSerializable("screenType", this.screenType as Serializable)
        } else {
          throw UnsupportedOperationException(MerchantOrderInfoScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a plain string; the empty string the view model passes is stored as it is.
        result.putString("statusIssueText", this.statusIssueText)
        return result
      }
  }

  /**
   * Phone verification receives the claim under the key claimType, while the add-details and
   * perishable actions use claimDetailType, so a key changed here must also change at the
   * destination.
   */
  public data class ActionShippingIssueFragmentToPhoneVerificationFragment(
    public val claimType: ClaimDetailType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_shippingIssueFragment_to_phoneVerificationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same declared-type dispatch as the merchant action above.
        if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          result.putParcelable("claimType", this.claimType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          result.putSerializable("claimType", this.claimType as Serializable)
        } else {
          throw UnsupportedOperationException(ClaimDetailType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionShippingIssueFragmentToAddDetailsFragment(
    public val claimDetailType: ClaimDetailType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_shippingIssueFragment_to_addDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          result.putParcelable("claimDetailType", this.claimDetailType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          result.putSerializable("claimDetailType", this.claimDetailType as Serializable)
        } else {
          throw UnsupportedOperationException(ClaimDetailType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionShippingIssueFragmentToPerishableItemFragment(
    public val claimDetailType: ClaimDetailType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_shippingIssueFragment_to_perishableItemFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          result.putParcelable("claimDetailType", this.claimDetailType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          result.putSerializable("claimDetailType", this.claimDetailType as Serializable)
        } else {
          throw UnsupportedOperationException(ClaimDetailType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Returns the interface type, so callers do not depend on the concrete data class.
     */
    public fun actionShippingIssueFragmentToMerchantOrderInfoFragment(screenType: MerchantOrderInfoScreenType,
        statusIssueText: String): NavDirections =
        ActionShippingIssueFragmentToMerchantOrderInfoFragment(screenType,
        statusIssueText)

    public fun actionShippingIssueFragmentToPhoneVerificationFragment(claimType: ClaimDetailType):
        NavDirections = ActionShippingIssueFragmentToPhoneVerificationFragment(claimType)

    /**
     * The damaged-item action needs no arguments, so an action-only direction holding just the ID
     * is enough.
     */
    public fun actionShippingIssueFragmentToDamagedItemFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shippingIssueFragment_to_damagedItemFragment)

    public fun actionShippingIssueFragmentToAddDetailsFragment(claimDetailType: ClaimDetailType):
        NavDirections = ActionShippingIssueFragmentToAddDetailsFragment(claimDetailType)

    public fun actionShippingIssueFragmentToPerishableItemFragment(claimDetailType: ClaimDetailType):
        NavDirections = ActionShippingIssueFragmentToPerishableItemFragment(claimDetailType)
  }
}
