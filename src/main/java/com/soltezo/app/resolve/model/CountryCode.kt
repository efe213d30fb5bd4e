/*
 * Holds one country record decoded by Moshi. getFlag builds a flag emoji by looking up the first
 * and last letters of abbrev in the regional indicator table and joining the two symbols.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

val regionalIndicators = hashMapOf(
    "A" to "🇦",
    "B" to "🇧",
    "C" to "🇨",
    "D" to "🇩",
    "E" to "🇪",
    "F" to "🇫",
    "G" to "🇬",
    "H" to "🇭",
    "I" to "🇮",
    "J" to "🇯",
    "K" to "🇰",
    "L" to "🇱",
    "M" to "🇲",
    "N" to "🇳",
    "O" to "🇴",
    "P" to "🇵",
    "Q" to "🇶",
    "R" to "🇷",
    "S" to "🇸",
    "T" to "🇹",
    "U" to "🇺",
    "V" to "🇻",
    "W" to "🇼",
    "X" to "🇽",
    "Y" to "🇾",
    "Z" to "🇿"
)

@JsonClass(generateAdapter = true)
data class CountryCode(
    val name: String,
    val abbrev: String,
    val code: String,
) {
    fun getFlag() : String {
        // For "US" this gives the U and S indicators. A letter missing from the table, such as a
        // lowercase one, looks up as null.
        return "${regionalIndicators[abbrev.first().toString()]}${regionalIndicators[abbrev.last().toString()]}"
    }
}
