/*
 * Makes a view click go through the activity's back-press dispatcher, so it acts like the system
 * back action.
 */
package com.soltezo.app.ui

import android.view.View

internal class BackButtonClickListener(
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
