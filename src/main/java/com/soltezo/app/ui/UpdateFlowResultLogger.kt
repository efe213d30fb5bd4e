/*
 * Result callback for the update flow that only logs through Timber. Any result code other than
 * RESULT_OK, cancellation included, is logged as cancelled or failed.
 */
package com.soltezo.app.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class UpdateFlowResultLogger : ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult): Unit {
    if (result.resultCode != Activity.RESULT_OK) {
      Timber.d("result update cancelled or failed")
    } else {
      Timber.d(message = "result update succeeded")
    }
  }
}
