/*
 * A list item that holds one attachment, placed at position 3 unless another position is given.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Attachment

internal class FilesOtherItem(
    id: String,
    val attachment: Attachment,
    position: Int = 3,
) : ShakeItem(
    id,
    position,
) {
    /**
     * Equality and hashCode depend only on the attachment. Items with different ids or positions
     * compare equal when their attachments match, and the exact class check rejects subclasses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != FilesOtherItem::class.java) return false
        other as FilesOtherItem

        if (attachment != other.attachment) return false

        return true
    }

    override fun hashCode(): Int {
        return attachment.hashCode()
    }
}
