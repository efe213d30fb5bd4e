/*
 * Open base type carrying an id and an index, both defaulted.
 */
package com.syvinor.shake.internal

internal open class ShakeItem(
    val id: String = "",
    val index: Int = -1
)
