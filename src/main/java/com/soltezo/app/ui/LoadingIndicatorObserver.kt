/*
 * Shows or hides the activity's loading progress bar in response to Boolean events observed from
 * LiveData.
 */
package com.soltezo.app.ui

import androidx.lifecycle.Observer
import com.soltezo.app.core.model.Event
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import timber.log.Timber

internal class LoadingIndicatorObserver(
    private val activity: MainActivity
) : Observer<Event<Boolean>> {
    override fun onChanged(value: Event<Boolean>) {
        // A null content leaves the bar as it is, while true shows it and false hides it with
        // gone.
        val boolValue = value.getContentIfNotHandled()
        if (boolValue != null) {
            Timber.d("LoadingIndicator $boolValue")
            if (boolValue) {
                activity.binding.loadingIndicatorPb.visible(true)
            } else {
                activity.binding.loadingIndicatorPb.gone(true)
            }
        }
    }
}
