package com.soltezo.app.ui

import com.google.android.gms.tasks.OnSuccessListener

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class MainActivityLambda15(
    private val function: MainActivityLambda14
) : OnSuccessListener<Any?> {
  /**
   * Forwards the task's success result to the update-status check in MainActivityLambda14.
   */
  override fun onSuccess(result: Any?): Unit {
    this.function.invoke(result)
  }
}
