/*
 * Tells ListAdapter how file list items differ. Identity is decided by id. Content is compared by
 * attachment equality for the three attachment item kinds.
 */
package com.syvinor.shake.internal

import androidx.recyclerview.widget.DiffUtil

internal class FilesDiffCallback : DiffUtil.ItemCallback<ShakeItem>() {

    override fun areItemsTheSame(oldItem: ShakeItem, newItem: ShakeItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Items of any other kind, or pairs of different kinds, are always treated as having unchanged
     * content.
     */
    override fun areContentsTheSame(oldItem: ShakeItem, newItem: ShakeItem): Boolean {
        return if (oldItem is AttachmentImageItem && newItem is AttachmentImageItem) {
            oldItem.attachment == newItem.attachment
        } else if (oldItem is FilesVideoItem && newItem is FilesVideoItem) {
            oldItem.attachment == newItem.attachment
        } else if (oldItem is FilesOtherItem && newItem is FilesOtherItem) {
            oldItem.attachment == newItem.attachment
        } else true
    }

    /**
     * For matching attachment kinds, the new attachment becomes the payload, which FilesAdapter's
     * partial bind uses to rebind the row.
     */
    override fun getChangePayload(oldItem: ShakeItem, newItem: ShakeItem): Any? {
        return if (oldItem is AttachmentImageItem && newItem is AttachmentImageItem) {
            newItem.attachment
        } else if (oldItem is FilesVideoItem && newItem is FilesVideoItem) {
            newItem.attachment
        } else if (oldItem is FilesOtherItem && newItem is FilesOtherItem) {
            newItem.attachment
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
