package com.soltezo.app.ui

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.zzc
import com.google.android.play.core.review.zzd

internal class ReviewFlowCompleteListener(
    private val reviewManager: zzd,
    private val activity: MainActivity
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            // When reviewInfo.zzb() is true no dialog is launched; an already-completed task is
            // used so the rating listener below still runs.
            val flow = if (reviewInfo.zzb()) {
                Tasks.forResult<Void>(null)
            } else {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra(
                    "confirmation_intent", reviewInfo.zza()
                )
                intent.putExtra(
                    "window_flags", activity.window.decorView.windowSystemUiVisibility
                )
                // This completion source is handed to the zzc result receiver. Its task, not
                // startActivity returning, drives the listener below.
                val taskCompletionSource = TaskCompletionSource<Void>()
                intent.putExtra("result_receiver", zzc(reviewManager.zzb, taskCompletionSource))
                activity.startActivity(intent)
                taskCompletionSource.task
            }
            // Tracking runs when either branch completes, whether it succeeds or fails.
            flow.addOnCompleteListener(RatingPromptCompleteListener(activity))
        } else {
            // On failure no flow starts and the rating prompt is not tracked.
            task.exception
        }
    }
}
