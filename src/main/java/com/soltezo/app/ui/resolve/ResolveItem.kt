/*
 * Describes one product row: its image, name, count and subtitle, plus a tap handler.
 */
package com.soltezo.app.ui.resolve

import android.view.View

interface ResolveItem {
    val numItems: Int
    val imageUrl: String?
    val itemName: String
    val subtitleDateText: String?
    val subtitleRes: Int?
    val isMultipleItemTypes: Boolean
    val onClickCallback: (ResolveItem, View?) -> Unit
}
