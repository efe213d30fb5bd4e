/*
 * List item for one network traffic entry; color is a color resource id that the view holder
 * resolves.
 */
package com.syvinor.shake.internal

internal class NetworkTrafficItem(
    val title: String,
    val statusCode: String,
    val color: Int,
    val textSize: Float,
    val onPressed: () -> Unit,
    viewType: Int = -1,
    override val spanSize: Int = 18
) : ListItem(viewType)
