/*
 * Builds NavDirections objects for two bottom-sheet targets, each pairing a destination action id
 * with a Bundle of arguments. Callers go through the companion's two factory functions, which
 * return the private classes typed only as NavDirections, so the fields can be reached only
 * through actionId and arguments. Each direction is immutable and compares by its argument values,
 * and hashCode mixes the same fields that equals checks.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public class DiscoverShopWebViewBottomSheetNavGraphDirections private constructor() {
  public companion object {
    public fun toDiscoverShopWebViewBottomSheetFragment(url: String,
        hideNavigation: Boolean):
        NavDirections = ToDiscoverShopWebViewBottomSheetFragment(url, hideNavigation)

    public fun toDiscoverShopWebViewMenuBottomSheetFragment(url: String):
        NavDirections = ToDiscoverShopWebViewMenuBottomSheetFragment(url)
  }

  /**
   * Carries a url and a hideNavigation flag, and both go into the Bundle under keys that match the
   * parameter names.
   */
  private class ToDiscoverShopWebViewBottomSheetFragment(
    public val url: String,
    public val hideNavigation: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.to_discoverShopWebViewBottomSheetFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned Bundle does
        // not affect the next one.
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("hideNavigation", this.hideNavigation)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToDiscoverShopWebViewBottomSheetFragment) return false
      if (url != other.url) return false
      if (hideNavigation != other.hideNavigation) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = url.hashCode()
      // For url "a" (hash 97) and hideNavigation false (hash 1237), the result is 31 * 97 + 1237 =
      // 4244.
      result = 31 * result + hideNavigation.hashCode()
      return result
    }

    override fun toString(): String =
        "ToDiscoverShopWebViewBottomSheetFragment(url=${this.url}, hideNavigation=${this.hideNavigation})"
  }

  private class ToDiscoverShopWebViewMenuBottomSheetFragment(
    public val url: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_discoverShopWebViewMenuBottomSheetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToDiscoverShopWebViewMenuBottomSheetFragment) return false
      if (url != other.url) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = url.hashCode()
      return result
    }

    override fun toString(): String =
        "ToDiscoverShopWebViewMenuBottomSheetFragment(url=${this.url})"
  }
}
