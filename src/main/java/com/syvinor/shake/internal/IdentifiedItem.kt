/*
 * A plain ShakeItem that passes its id and view type to the superclass.
 */
package com.syvinor.shake.internal

internal class IdentifiedItem(
    id: String = "",
    itemViewType: Int = 0
) : ShakeItem(id, itemViewType)
