/*
 * Click handler that empties the view model's analytics event list by assigning a new, empty
 * ArrayList.
 */
package com.soltezo.app.ui

import android.view.View

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ClearAnalyticsEventsClickListener(
    private val activity: MainActivity
) : View.OnClickListener {
  override fun onClick(v: View) {
    this.activity.viewModel._allAnalyticsEvents.value = ArrayList()
  }
}
