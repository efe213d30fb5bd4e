/*
 * Marks a list item that can be shown as selected or not.
 */
package com.soltezo.app.ui.resolve

interface ResolveUrlItem {
    val isSelected: Boolean
}
