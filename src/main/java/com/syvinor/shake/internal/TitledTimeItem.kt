/*
 * Titled time entry whose default id is the hash of time plus title, plus one.
 */
package com.syvinor.shake.internal

internal class TitledTimeItem(
    val title: String,
    val time: String,
    val subtitle: String?,
    id: Int = (time + title).hashCode() + 1,
    override val viewType: Int = 10
) : ListItem(id)
