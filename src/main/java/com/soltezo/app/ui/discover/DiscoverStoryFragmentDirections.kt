/*
 * Describes one navigation action that opens the story screen again on top of itself. It puts the
 * story path and the full-screen flag into a Bundle that the navigation library reads through
 * NavDirections.
 */
package com.soltezo.app.ui.discover

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

@Suppress("UNUSED")
class DiscoverStoryFragmentDirections private constructor() {
  data class ActionDiscoverStoryFragmentToDiscoverStoryFragment(
    val storyPath: String,
    val forceFullScreen: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_discoverStoryFragment_to_discoverStoryFragment

    /**
     * A new Bundle is built on each read, and forceFullScreen is written even when it is false.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storyPath", this.storyPath)
        result.putBoolean("forceFullScreen", this.forceFullScreen)
        return result
      }
  }

  companion object
}
