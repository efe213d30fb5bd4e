/*
 * Carrier name and id with mutable selection and logo-loading flags.
 */
package com.soltezo.app.model

data class CarrierToOverride(
    val name: String,
    val id: String,
    var isSelected: Boolean = false,
    var loadedLogoCorrectly: Boolean = true,
)
