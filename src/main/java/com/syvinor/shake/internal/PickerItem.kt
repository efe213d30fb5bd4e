package com.syvinor.shake.internal

/**
 * Every field has a default, so an item can be built with no arguments.
 */
internal data class PickerItem(
    val id: Int = 0,
    val icon: Int = 0, // drawable icon id
    val title: String? = null, // direct title text
    val titleRes: Int = 0, // String resource id
    val tag: String = ""
)
