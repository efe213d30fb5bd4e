/*
 * Handles completion of a review-info request. On success it launches the Play in-app review flow
 * on the activity and chains RatingPromptCompleteListener, so the prompt is tracked when that flow
 * finishes.
 */
package com.soltezo.app.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

internal class ReviewFlowCompleteListener(
    private val reviewManager: ReviewManager,
    private val activity: MainActivity
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            // The result is cast to ReviewInfo, so this listener must be attached to a task that
            // produces one.
            val reviewInfo = task.result as ReviewInfo
            // launchReviewFlow shows the review dialog, or completes at once when it needs none.
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener(RatingPromptCompleteListener(activity))
        } else {
            task.exception
        }
    }
}
