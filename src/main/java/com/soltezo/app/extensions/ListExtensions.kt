/*
 * Joins a list's strings with a separator, skipping null and empty entries.
 */
package com.soltezo.app.extensions

fun List<String?>.joinNotNullOrEmpty(separator: String): String {
    // Example: ["a", null, "", "b"] joined with ", " yields "a, b".
    val notNullOrEmptyStrings = this.filter { it.isNullOrEmpty().not() }
    return when {
        notNullOrEmptyStrings.isEmpty() -> ""
        else -> notNullOrEmptyStrings.joinToString(separator)
    }
}
