/*
 * One tappable choice on the option screen: a label, an optional leading icon and its click
 * action.
 */
package com.soltezo.app.ui.resolve.claimBlocking

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class ClaimBlockingOption(
  @StringRes val label: Int,
  @DrawableRes val startDrawable: Int? = null,
  val callback: () -> Unit
)
