/*
 * Describes the navigation action from the feedback list to the feedback form, carrying the title
 * and hint as String arguments.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.os.Bundle

import androidx.navigation.NavDirections

import com.soltezo.app.R

class FeedbackListFragmentDirections private constructor() {
  data class ActionFeedbackListFragmentToFeedbackFormFragment(
    public val title: String = "",
    public val hint: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_feedbackListFragment_to_feedbackFormFragment

    /**
     * A new Bundle is built on every read, and both keys are always written, even when the
     * defaults were kept.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("hint", this.hint)
        return result
      }
  }
}
