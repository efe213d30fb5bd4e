/*
 * Click handler that asks the activity's app update manager to complete a downloaded update.
 */
package com.soltezo.app.ui

import android.view.View

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class CompleteUpdateClickListener(
    private val activity: MainActivity
) : View.OnClickListener {
  override fun onClick(v: View): Unit {
    this.activity.appUpdateManager.completeUpdate()
  }
}
