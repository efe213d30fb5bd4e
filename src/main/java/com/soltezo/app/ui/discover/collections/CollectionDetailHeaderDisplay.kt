/*
 * Holds the header row's data; every field but isEditing may be null.
 */
package com.soltezo.app.ui.discover.collections

data class CollectionDetailHeaderDisplay(
    val title: String?,
    val itemCount: Int?,
    val profileImage: String?,
    val profileName: String?,
    val isEditing: Boolean,
) : CollectionDetailsDisplay()
