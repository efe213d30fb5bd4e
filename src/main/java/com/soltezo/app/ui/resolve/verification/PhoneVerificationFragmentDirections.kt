/*
 * Builds the NavDirections for the four destinations reachable from phone verification. Each
 * private data class pairs a fixed action id with an arguments Bundle, and the companion factories
 * are the only way to create them, returning them as the NavDirections interface. Because they are
 * data classes, two directions with equal arguments compare equal. A Bundle is rebuilt on every
 * read of arguments, so changes to a returned Bundle never reach the directions object.
 */
package com.soltezo.app.ui.resolve.verification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import java.io.Serializable

public class PhoneVerificationFragmentDirections private constructor() {
  private data class ToWebNavGraph(
    public val url: String = "https://app.example/terms-and-conditions",
    public val title: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_webNavGraph

    /**
     * A new Bundle is created on each read, holding both strings under the keys "url" and "title".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionPhoneVerificationFragmentToReachedLimitFragment(
    public val message: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_phoneVerificationFragment_to_reachedLimitFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        return result
      }
  }

  private data class ActionPhoneVerificationFragmentToPerishableItemFragment(
    public val claimDetailType: ClaimDetailType,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_phoneVerificationFragment_to_perishableItemFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is written as
        // Parcelable under the key "claimDetailType", which the destination must read.
        if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          result.putParcelable("claimDetailType", this.claimDetailType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          result.putSerializable("claimDetailType", this.claimDetailType as Serializable)
        } else {
          // This branch throws when the arguments are read, not when the directions object is
          // built.
          throw UnsupportedOperationException(ClaimDetailType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPhoneVerificationFragmentToAddDetailsFragment(
    public val claimDetailType: ClaimDetailType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_phoneVerificationFragment_to_addDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same write order and key as the perishable item action; only the action id differs.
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
     * Only title is exposed; callers cannot override the url default.
     */
    public fun toWebNavGraph(title: String): NavDirections = ToWebNavGraph(title = title)

    public fun actionPhoneVerificationFragmentToReachedLimitFragment(message: String): NavDirections
        = ActionPhoneVerificationFragmentToReachedLimitFragment(message)

    public
        fun actionPhoneVerificationFragmentToPerishableItemFragment(claimDetailType: ClaimDetailType):
        NavDirections =
        ActionPhoneVerificationFragmentToPerishableItemFragment(claimDetailType)

    public
        fun actionPhoneVerificationFragmentToAddDetailsFragment(claimDetailType: ClaimDetailType):
        NavDirections = ActionPhoneVerificationFragmentToAddDetailsFragment(claimDetailType)
  }
}
