/*
 * Describes navigation to the R.id.to_discoverFeedFragment destination with seven string
 * arguments: a story, product, merchant, featured collection, merchant collection, deep link page
 * and search text. Every argument defaults to the empty string in both the companion factory and
 * the constructor, so Kotlin callers can pass by name only those that apply. None of the values is
 * nullable, so an unused argument is sent as an empty string rather than left out, and the Bundle
 * always holds all seven keys.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public class DiscoverNavGraphDirections private constructor() {
  public companion object {
    @JvmStatic
    public fun toDiscoverFeedFragment(
      storyId: String = "",
      productId: String = "",
      merchantId: String = "",
      featuredCollectionId: String = "",
      merchantCollectionId: String = "",
      pageDeepLink: String = "",
      feedSearchString: String = "",
    ): ToDiscoverFeedFragment = ToDiscoverFeedFragment(storyId, productId, merchantId,
        featuredCollectionId, merchantCollectionId, pageDeepLink, feedSearchString)
  }

  public class ToDiscoverFeedFragment(
    public val storyId: String = "",
    public val productId: String = "",
    public val merchantId: String = "",
    public val featuredCollectionId: String = "",
    public val merchantCollectionId: String = "",
    public val pageDeepLink: String = "",
    public val feedSearchString: String = "",
  ) : NavDirections {
    override public val actionId: Int = R.id.to_discoverFeedFragment

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("storyId", this.storyId)
        result.putString("productId", this.productId)
        result.putString("merchantId", this.merchantId)
        result.putString("featuredCollectionId", this.featuredCollectionId)
        result.putString("merchantCollectionId", this.merchantCollectionId)
        result.putString("pageDeepLink", this.pageDeepLink)
        result.putString("feedSearchString", this.feedSearchString)
        return result
      }

    /**
     * Compares all seven fields in order and stops at the first mismatch, so two requests that
     * differ only in feedSearchString are unequal.
     */
    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToDiscoverFeedFragment

      if (storyId != other.storyId) return false
      if (productId != other.productId) return false
      if (merchantId != other.merchantId) return false
      if (featuredCollectionId != other.featuredCollectionId) return false
      if (merchantCollectionId != other.merchantCollectionId) return false
      if (pageDeepLink != other.pageDeepLink) return false
      if (feedSearchString != other.feedSearchString) return false

      return true
    }

    /**
     * Folds the seven field hashes with multiplier 31 in constructor order. Swapping two values,
     * such as productId and merchantId, usually changes the hash even though the same strings
     * appear.
     */
    override public fun hashCode(): Int {
      var result = storyId.hashCode()
      result = 31 * result + productId.hashCode()
      result = 31 * result + merchantId.hashCode()
      result = 31 * result + featuredCollectionId.hashCode()
      result = 31 * result + merchantCollectionId.hashCode()
      result = 31 * result + pageDeepLink.hashCode()
      result = 31 * result + feedSearchString.hashCode()
      return result
    }

    override public fun toString(): String =
        "ToDiscoverFeedFragment(storyId=$storyId, productId=$productId, merchantId=$merchantId, featuredCollectionId=$featuredCollectionId, merchantCollectionId=$merchantCollectionId, pageDeepLink=$pageDeepLink, feedSearchString=$feedSearchString)"
  }
}
