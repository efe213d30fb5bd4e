/*
 * Immutable description of one welcome carousel page: its position, string and drawable resources,
 * and animation asset paths.
 */
package com.soltezo.app.ui.onboarding.carousel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CarouselItem(
  val position: CarouselPosition,
  @StringRes val title: Int,
  @StringRes val description: Int,
  @DrawableRes val icon: Int,
  val animationFolder: String,
  val animationFile: String,
)
