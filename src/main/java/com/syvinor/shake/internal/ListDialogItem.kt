/*
 * A data class that holds an id, display text and icon for one list entry.
 */
package com.syvinor.shake.internal

internal data class ListDialogItem(val id: Int, val text: String, val icon: Int)
