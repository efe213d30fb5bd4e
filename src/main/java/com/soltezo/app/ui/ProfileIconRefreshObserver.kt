/*
 * Observer that refreshes the activity's profile icon whenever any value is emitted, ignoring the
 * value itself.
 */
package com.soltezo.app.ui

import androidx.lifecycle.Observer

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ProfileIconRefreshObserver(
    private val activity: MainActivity
) : Observer<Any> {
  override fun onChanged(it: Any) {
    this.activity.updateProfileIcon()
  }
}
