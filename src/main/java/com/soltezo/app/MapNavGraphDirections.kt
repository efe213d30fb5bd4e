/*
 * Builds the NavDirections to the shop web fragment from a nullable url, and always sends
 * hideNavigation as true.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public class MapNavGraphDirections private constructor() {
  public companion object {
    public fun toDiscoverShopWebFragment(url: String?):
        NavDirections = ToDiscoverShopWebFragment(url)
  }

  private class ToDiscoverShopWebFragment(
    public val url: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.to_discover_shop_web_fragment

    /**
     * This is a fixed property rather than a constructor parameter, so every instance sends true
     * and equals never finds a difference here.
     */
    public val hideNavigation: Boolean = true

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null url is written as a null string value under the "url" key.
        result.putString("url", this.url)
        result.putBoolean("hideNavigation", this.hideNavigation)
        return result
      }

    public override fun hashCode(): Int {
      // A null url hashes as 0, so null gives 31 * 0 + 1231 = 1231, which is the hash of true.
      var result = url?.hashCode() ?: 0
      result = 31 * result + hideNavigation.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ToDiscoverShopWebFragment(url=${ url }, hideNavigation=${ hideNavigation })"
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToDiscoverShopWebFragment) return false
      if (url != other.url) return false
      if (hideNavigation != other.hideNavigation) return false

      return true
    }
  }
}
