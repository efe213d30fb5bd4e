/*
 * Navigation directions from the help-is-on-the-way screen into the web nav graph. They carry an
 * optional url and a required title in a Bundle.
 */
package com.soltezo.app.ui.resolve.claimBlocking.helpIsOnTheWay

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class HelpIsOnTheWayFragmentDirections private constructor() {
  data class ActionHelpIsOnTheWayFragmentToWebNavGraph(
    public final val url: String?,
    public final val title: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_helpIsOnTheWayFragment_to_webNavGraph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys "url" and "title" must match the argument names the destination reads; a null
        // url is stored as null.
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
      
    public override fun hashCode(): Int {
      // Uses the usual 31-multiplier combination, with a null url contributing 0.
      var result = url?.hashCode() ?: 0
      result = 31 * result + title.hashCode()
      return result
    }

    /**
     * Two directions are equal when url and title both match, which keeps equality consistent with
     * hashCode.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionHelpIsOnTheWayFragmentToWebNavGraph) return false
      if (this.url != other.url) return false
      if (this.title != other.title) return false
      return true
    }

    public override fun toString(): String =
        "ActionHelpIsOnTheWayFragmentToWebNavGraph(url=$url, title=$title)"
  }
}
