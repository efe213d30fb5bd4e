/*
 * Builds the NavDirections for the story page, passing a story path and a full-screen flag in the
 * argument Bundle; instances compare and hash by those two values.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public class DiscoverStoryNavGraphDirections private constructor() {
  public companion object {
    @JvmOverloads
    public fun toDiscoverStoryPage(storyPath: String = "", forceFullScreen: Boolean = false):
        NavDirections = ToDiscoverStoryPage(storyPath, forceFullScreen)
  }

  private class ToDiscoverStoryPage(
    public val storyPath: String = "",
    public val forceFullScreen: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.to_discoverStoryPage

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storyPath", this.storyPath)
        result.putBoolean("forceFullScreen", this.forceFullScreen)
        return result
      }

    public override fun hashCode(): Int {
      var result = storyPath.hashCode()
      // For storyPath "ab" (hash 3105) and forceFullScreen true (hash 1231), the result is 31 *
      // 3105 + 1231 = 97486.
      result = 31 * result + forceFullScreen.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ToDiscoverStoryPage(storyPath=${ storyPath }, forceFullScreen=${ forceFullScreen })"
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToDiscoverStoryPage) return false
      if (storyPath != other.storyPath) return false
      if (forceFullScreen != other.forceFullScreen) return false

      return true
    }
  }
}
