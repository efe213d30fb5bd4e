/*
 * Holds the values bound into the post-checkout congratulations layout: visibility flags, logo,
 * animation request and up to three product image URLs.
 */
package com.soltezo.app.ui.discover.congratulations

data class DiscoverCheckoutCongratulationsDisplay(
    val protectedVisibility: Int,
    val carbonVisibility: Int,
    val merchantLogoUrl: String,
    val productsVisibility: Int,
    val playCelebrationAnimation: Boolean,
    val productImageOne: String?,
    val productImageTwo: String?,
    val productImageThree: String?,
)
