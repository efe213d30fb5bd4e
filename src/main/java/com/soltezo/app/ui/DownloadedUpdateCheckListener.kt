package com.soltezo.app.ui

import com.google.android.gms.tasks.OnSuccessListener

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class DownloadedUpdateCheckListener(
    private val function: DownloadedUpdateCheck
) : OnSuccessListener<Any?> {
  /**
   * Forwards the task's success result to the update-status check in DownloadedUpdateCheck.
   */
  override fun onSuccess(result: Any?): Unit {
    this.function.invoke(result)
  }
}
