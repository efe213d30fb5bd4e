/*
 * Converts dp values to pixels from the screen density, and formats a millisecond duration as
 * zero-padded hours, minutes and seconds.
 */
package com.soltezo.app.extensions

import android.content.Context
import android.util.DisplayMetrics
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

fun dpToPx(context: Context, valueInDp: Int): Int {
  val metrics = context.resources.displayMetrics
  // DENSITY_DEFAULT is 160, so at 320 densityDpi, 10 dp gives 20 px.
  val px = valueInDp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
  return px.roundToInt()
}

fun millisecondsToHoursMinSeconds(input: Long): String {
  val hours = TimeUnit.MILLISECONDS.toHours(input)
  // Each unit comes from what is left after the larger ones. For example, 3,725,000 ms gives 1 h,
  // then 2 min, then 5 s, so the result is "01h 02m 05s". Hours are not wrapped at 24.
  val min = TimeUnit.MILLISECONDS.toMinutes(input - TimeUnit.HOURS.toMillis(hours))
  val seconds = TimeUnit.MILLISECONDS.toSeconds(
    input - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(min)
  )
  return String.format("%02dh %02dm %02ds", hours, min, seconds)
}
