/*
 * Click handler that asks the view model to hide the analytics inspector.
 */
package com.soltezo.app.ui

import android.view.View

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class HideAnalyticsInspectorClickListener(
    private val activity: MainActivity
) : View.OnClickListener {
  override fun onClick(v: View) {
    this.activity.viewModel.hideAnalyticsInspector()
  }
}
