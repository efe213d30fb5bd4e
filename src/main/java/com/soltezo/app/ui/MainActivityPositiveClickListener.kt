/*
 * Handles the love dialog's positive button by recording the tap and starting the in-app store
 * review flow. The review is launched only if the review-info request succeeds; a failed request
 * ends silently.
 */
package com.soltezo.app.ui

import android.content.Context
import android.content.DialogInterface
import com.google.android.play.core.review.ReviewManagerFactory
import com.soltezo.app.analytics.events.TrackEvent

class MainActivityPositiveClickListener(
    private val activity: MainActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.viewModel.loveDialogManager.eventManager.track(TrackEvent.CoreLoveDialogLoveDialogPositiveButtonTapped)

        // Review dialog
        val context: Context = activity.applicationContext ?: activity
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result)
            }
        }
    }
}
