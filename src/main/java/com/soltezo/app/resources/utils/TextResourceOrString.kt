/*
 * Holds either a string resource id or a literal string and turns it into display text through a
 * Context; a resource, when set, wins over the literal.
 */
package com.soltezo.app.resources.utils

import android.content.Context

import androidx.annotation.StringRes

data class TextResourceOrString(
    @StringRes val resource: Int? = null,
    @StringRes val highlightedResource: Int? = null,
    val string: String? = null,
    val inlineVar: String? = null,
    val quantity: Int? = null,
) {

    fun toText(context: Context): String {
        val resourceText = resource?.let {
            // With inlineVar set, a quantity picks the plural form (quantity 1 versus 3) and
            // inlineVar fills the format argument; without a quantity, plain formatting is used.
            if (inlineVar != null) {
                (quantity?.let { quantity ->
                    context.resources.getQuantityString(it, quantity, inlineVar)
                } ?: context.getString(it, inlineVar)) ?: context.getString(it)
            } else {
                context.getString(it)
            }
        }
        if (resourceText != null) return resourceText
        // With neither resource nor string set, the result is an empty string.
        return string ?: ""
    }
}
