/*
 * Holds a branding color and slogan, keyed by a string id defaulting to "0".
 */
package com.syvinor.shake.internal.data.db.models

data class DbBranding(var id: String = "0", var color: String="", var slogan: String = "")
