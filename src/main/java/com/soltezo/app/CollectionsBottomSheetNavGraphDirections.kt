/*
 * Describes navigation to the R.id.to_collectionListBottomSheetDialogFragment destination with a
 * required product id and an optional collection id. Both values go into a fresh Bundle under keys
 * named after the properties. Equality and hashing cover both fields, so two requests for the same
 * pair compare equal.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public class CollectionsBottomSheetNavGraphDirections private constructor() {
  public class ToCollectionListBottomSheetDialogFragment(
    public val productID: String,
    public val collectionId: String? = null,
  ) : NavDirections {
    override public val actionId: Int = R.id.to_collectionListBottomSheetDialogFragment

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("productID", this.productID)
        result.putString("collectionId", this.collectionId)
        return result
      }

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToCollectionListBottomSheetDialogFragment

      return productID == other.productID && collectionId == other.collectionId
    }

    override public fun hashCode(): Int {
      var result = productID.hashCode()
      // A null collectionId adds 0: productID "a" with no collection gives 97 * 31 + 0 = 3007.
      result = 31 * result + (collectionId?.hashCode() ?: 0)
      return result
    }

    override public fun toString(): String =
        "ToCollectionListBottomSheetDialogFragment(productID=$productID, collectionId=$collectionId)"
  }

  public companion object {
    /**
     * The declared type is NavDirections, so callers see only actionId and arguments, not
     * productID or collectionId.
     */
    public fun toCollectionListBottomSheetDialogFragment(productID: String, collectionId: String? = null):
        NavDirections = ToCollectionListBottomSheetDialogFragment(productID, collectionId)
  }
}
