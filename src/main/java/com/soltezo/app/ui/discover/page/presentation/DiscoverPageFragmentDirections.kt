/*
 * Builds the navigation action from the discover page to the checkout congratulations screen. The
 * companion's factory wraps the four values in ToDiscoverCheckoutCongratulationsFragment, whose
 * actionId names the destination. Its arguments getter packs the values into a Bundle under fixed
 * keys, which the receiving screen must read back under the same names.
 */
package com.soltezo.app.ui.discover.page.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

public class DiscoverPageFragmentDirections private constructor() {
  public data class ToDiscoverCheckoutCongratulationsFragment(
    public val merchantID: String,
    public val protectEnabled: Boolean,
    public val carbonOffsetEnabled: Boolean,
    public val imageUrls: Array<String>,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_discoverCheckoutCongratulationsFragment

    /**
     * A new Bundle is built on every read, so a caller that changes the returned Bundle does not
     * change this object.
     */
    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        result.putString("merchantID", this.merchantID)
        result.putBoolean("protectEnabled", this.protectEnabled)
        result.putBoolean("carbonOffsetEnabled", this.carbonOffsetEnabled)
        result.putStringArray("imageUrls", this.imageUrls)
        return result
      }

    /**
     * Overridden because the data class default would compare the imageUrls array by reference;
     * with contentEquals, two actions holding equal URL lists compare equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToDiscoverCheckoutCongratulationsFragment) return false
      if (merchantID != other.merchantID) return false
      if (protectEnabled != other.protectEnabled) return false
      if (carbonOffsetEnabled != other.carbonOffsetEnabled) return false
      if (!imageUrls.contentEquals(other.imageUrls)) return false
      return true
    }

    /**
     * Kept consistent with equals by hashing the array's contents, so two separate arrays holding
     * the same URLs in the same order give the same hash.
     */
    public override fun hashCode(): Int {
      var result = merchantID.hashCode()
      result = 31 * result + protectEnabled.hashCode()
      result = 31 * result + carbonOffsetEnabled.hashCode()
      result = 31 * result + imageUrls.contentHashCode()
      return result
    }

    public override fun toString(): String {
      return "ToDiscoverCheckoutCongratulationsFragment(merchantID=$merchantID, protectEnabled=$protectEnabled, carbonOffsetEnabled=$carbonOffsetEnabled, imageUrls=${imageUrls.contentToString()})"
    }
  }

  public companion object {
    public fun toDiscoverCheckoutCongratulationsFragment(merchantID: String, protectEnabled: Boolean, carbonOffsetEnabled: Boolean, imageUrls: Array<String>): NavDirections =
        ToDiscoverCheckoutCongratulationsFragment(merchantID, protectEnabled, carbonOffsetEnabled, imageUrls)
  }
}
