/*
 * Deep-link action for a story. Two actions match only when their storyIdentifier strings are
 * equal, the action is typed DISCOVER_STORIES, and isDACCompatible is true.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class DiscoverStories(urlString: String, val storyIdentifier: String) : AppAction(urlString) {
  override fun isSameAppAction(other: AppAction): Boolean {
    return if (other is DiscoverStories) {
      storyIdentifier == other.storyIdentifier
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.DISCOVER_STORIES

  override val isDACCompatible: Boolean
    get() = true
}
