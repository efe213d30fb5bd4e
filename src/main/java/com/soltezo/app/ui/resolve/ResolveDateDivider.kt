/*
 * Exposes a date label as text for any implementing item.
 */
package com.soltezo.app.ui.resolve

interface ResolveDateDivider {
    val dateString: String
}
