/*
 * Wraps a list in a data class, giving value equality over items.
 */
package com.soltezo.app.core

data class ImmutableList<T>(
    val items: List<T>,
)
