/*
 * Displays a badge whose icon and text follow the first decorator of a DiscoverText. The cases are
 * plain text, orange featured text, a live countdown, or a drop notice shown either as a formatted
 * date or as a countdown that fires a callback. Every setDiscoverText call cancels the running
 * timer before choosing a case. Only one CountDownTimer is therefore live per badge, and the view
 * inflates its own layout into itself.
 */
package com.soltezo.app.ui.discover.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverBadgeLayoutBinding
import com.soltezo.app.discover.repositories.model.DiscoverText
import com.soltezo.app.discover.repositories.model.enums.DiscoverDecorator
import com.soltezo.app.extensions.isoToDate
import com.soltezo.app.extensions.millisecondsToHoursMinSeconds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DiscoverBadge @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr, 0) {
    /**
     * Kept so the next setDiscoverText call can cancel the previous countdown.
     */
    var timer: CountDownTimer? = null
    var binding =
        DiscoverBadgeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Invoked only when the short-range DROP_TIMER countdown finishes.
     */
    var onDropTimerFinished: (() -> Unit)? = null

    fun setDiscoverText(discoverText: DiscoverText?) {
        // Only the first decorator counts. A null text or an empty decorator list falls to the
        // else branch.
        val discoverDecorator = discoverText?.decorators?.firstOrNull()
        val icon = discoverDecorator?.resourceId?.let {
            AppCompatResources.getDrawable(context, it)
        }
        // The icon goes into the binding's tag variable, and it is null when there is no decorator
        // or resource.
        binding.tag = icon

        timer?.cancel()

        // Reset on every call because ROUTE_FEATURED turns the text orange and the badge may be
        // rebound.
        binding.primaryText.setTextColor(context.getColor(R.color.white))

        when (discoverDecorator) {
            DiscoverDecorator.TIMER -> {
                val countdownMS = discoverText!!.countdownMilliseconds
                // Ticks once per second for countdownMilliseconds, and onFinish clears the text.
                timer = object : CountDownTimer(countdownMS, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.text = millisecondsToHoursMinSeconds(millisUntilFinished)
                    }

                    override fun onFinish() {
                        binding.text = null
                    }
                }.start()
            }

            DiscoverDecorator.DROP_TIMER -> {
                // If expDate is null, the elvis below falls back to dayFromNow, which is not
                // greater than itself, so the countdown runs and expDate!! is reached only with a
                // date.
                val expDate = discoverText!!.text?.isoToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                // 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in an Int.
                val dayFromNow = Date().time + (1000 * 60 * 60 * 24)
                // if it should drop more than 24 hours in the future..
                if ((expDate?.time ?: dayFromNow) > dayFromNow) {
                    // For example, a drop 30 hours away shows its date in the device locale and
                    // time zone instead of a countdown.
                    val sdf = SimpleDateFormat("MMM d 'at' h:mm a z", Locale.getDefault())

                    val formattedDrop = sdf.format(expDate!!)
                    binding.text = resources.getString(R.string.discover_dropping, formattedDrop)
                } else {
                    // The countdown length comes from countdownMilliseconds, not from expDate.
                    val countdownMS = discoverText.countdownMilliseconds
                    timer = object : CountDownTimer(countdownMS, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            binding.text = resources.getString(
                                R.string.discover_dropping_in,
                                millisecondsToHoursMinSeconds(millisUntilFinished)
                            )
                        }

                        override fun onFinish() {
                            // The callback runs before the zeroed text is written.
                            onDropTimerFinished?.invoke()

                            binding.text = resources.getString(
                                R.string.discover_dropping_in,
                                "0h 0m 0s"
                            )
                        }
                    }.start()
                }
            }

            DiscoverDecorator.ROUTE_FEATURED -> {
                val textColor = context.getColor(R.color.orange)
                binding.primaryText.setTextColor(textColor)

                binding.text = discoverText!!.text
            }

            else -> binding.text = discoverText?.text
        }
    }
}
