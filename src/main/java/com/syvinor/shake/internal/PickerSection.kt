/*
 * List entry that groups picker items under a section id and tracks the mutable selected index.
 */
package com.syvinor.shake.internal

internal class PickerSection(
    val sectionId: Int,
    val items: List<PickerItem>,
    var selectedIndex: Int,
    val onPressed: () -> Unit,
    viewType: Int = -1,
    override val spanSize: Int = 2
) : ListItem(viewType)
