/*
 * Builds the NavDirections to the merchant store graph with a single merchantId argument; the
 * companion factory hides the private class behind NavDirections.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public class MerchantStoreV2NavGraphDirections private constructor() {
  /**
   * A data class whose explicit equals, hashCode and toString take the place of the data-class
   * versions; all three depend only on merchantId.
   */
  private data class ToMerchantStoreV2NavGraph(
    public val merchantId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_merchantStoreV2NavGraph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("merchantId", this.merchantId)
        return result
      }

    public override fun hashCode(): Int {
      // The hash is simply the string hash of merchantId.
      var result = merchantId.hashCode()
      return result
    }

    public override fun toString(): String = "ToMerchantStoreV2NavGraph(merchantId=${ merchantId })"

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToMerchantStoreV2NavGraph) return false
      if (merchantId != other.merchantId) return false

      return true
    }
  }

  public companion object {
    public fun toMerchantStoreV2NavGraph(merchantId: String):
        NavDirections = ToMerchantStoreV2NavGraph(merchantId)
  }
}
