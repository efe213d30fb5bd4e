/*
 * Counts down in one-second steps and writes the remaining time into the popover's primary text.
 * The binding is read from the shared reference at every tick, so it uses whatever binding the
 * reference holds at that moment.
 */
package com.soltezo.app.util

import android.os.CountDownTimer
import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverPopoverNotificationBinding
import com.soltezo.app.extensions.millisecondsToHoursMinSeconds
import com.soltezo.app.ui.discover.feed.presentation.DiscoverFeedFragment
import kotlin.jvm.internal.Ref

class DiscoverPopupTimer(
    private val binding: Ref.ObjectRef<DiscoverPopoverNotificationBinding>,
    private val fragment: DiscoverFeedFragment,
    millis: Long
) : CountDownTimer(millis, 1000L) {
    /**
     * The zero text is set here because the last tick can come before the time reaches zero.
     */
    override fun onFinish() {
        binding.element.primaryText.text =
            fragment.resources.getString(R.string.discover_dropping_in, "0h 0m 0s")
    }

    override fun onTick(millisUntilFinished: Long) {
        binding.element.primaryText.text = fragment.resources.getString(
            R.string.discover_dropping_in,
            millisecondsToHoursMinSeconds(millisUntilFinished)
        )
    }
}
