/*
 * Declares three carousel positions in the order TRACK, RESOLVE, DISCOVER.
 */
package com.soltezo.app.ui.onboarding.carousel

enum class CarouselPosition {
  TRACK,
  RESOLVE,
  DISCOVER;
}
