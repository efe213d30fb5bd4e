/*
 * Records the system rating prompt as viewed when the review-flow task completes, whether the task
 * succeeded or failed.
 */
package com.soltezo.app.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class RatingPromptCompleteListener(
    private val activity: MainActivity
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        activity.viewModel.trackSystemRatingPromptViewed()
    }
}
