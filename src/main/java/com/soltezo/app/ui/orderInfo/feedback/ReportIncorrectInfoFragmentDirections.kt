/*
 * Builds the navigation action from the report-incorrect-info screen to the feedback list,
 * carrying the chosen FeedbackEnum as listType, which defaults to UNKNOWN.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import java.io.Serializable

object ReportIncorrectInfoFragmentDirections {
  data class ActionReportIncorrectInfoFragmentToFeedbackListFragment(
    val listType: FeedbackEnum = FeedbackEnum.UNKNOWN
  ) : NavDirections {
    override val actionId: Int = R.id.action_reportIncorrectInfoFragment_to_feedbackListFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The runtime type of FeedbackEnum decides the storage: Parcelable wins if implemented,
        // otherwise Serializable, and if neither holds the bundle is returned empty.
        if (Parcelable::class.java.isAssignableFrom(FeedbackEnum::class.java)) {
          result.putParcelable("listType", this.listType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackEnum::class.java)) {
          result.putSerializable("listType", this.listType as Serializable)
        }
        return result
      }
  }
}
