/*
 * Builds a logo URL from a string's first character, or with no character when the string is
 * empty.
 */
package com.soltezo.app.api.extensions

val String.generateLogo: String get() = "https://app-api.company.example/v1/logo/${firstOrNull() ?: ""}"
