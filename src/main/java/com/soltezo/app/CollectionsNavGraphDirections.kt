/*
 * Describes navigation to the R.id.action_to_collectionsNavGraph destination, carrying three
 * required strings: a collection id, a profile URL and a full name. Reading arguments builds a new
 * Bundle with each value under a key spelled like its property. equals, hashCode and toString all
 * cover the same three fields in the same order.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public class CollectionsNavGraphDirections private constructor() {
  public class ActionToCollectionsNavGraph(
    public val collectionId: String,
    public val profileUrl: String,
    public val fullName: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_to_collectionsNavGraph

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("collectionId", this.collectionId)
        result.putString("profileUrl", this.profileUrl)
        result.putString("fullName", this.fullName)
        return result
      }

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToCollectionsNavGraph

      if (collectionId != other.collectionId) return false
      if (profileUrl != other.profileUrl) return false
      if (fullName != other.fullName) return false

      return true
    }

    /**
     * Folds the three hashes left to right, so the result is (collectionId.hashCode() * 31 +
     * profileUrl.hashCode()) * 31 + fullName.hashCode(). Int overflow wraps around without error.
     */
    override public fun hashCode(): Int {
      var result = collectionId.hashCode()
      result = 31 * result + profileUrl.hashCode()
      result = 31 * result + fullName.hashCode()
      return result
    }

    override public fun toString(): String =
        "ActionToCollectionsNavGraph(collectionId=$collectionId, profileUrl=$profileUrl, fullName=$fullName)"
  }
}
