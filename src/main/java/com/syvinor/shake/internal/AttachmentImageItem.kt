/*
 * Wraps an Attachment as a ShakeItem whose equality and hash code depend only on the attachment,
 * so items with different ids or view types still compare equal.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Attachment

internal class AttachmentImageItem(
    id: String,
    val attachment: Attachment,
    viewType: Int = 1
) : ShakeItem(id, viewType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a subclass instance never equals this item.
        if (AttachmentImageItem::class.java != other?.javaClass) return false

        other as AttachmentImageItem

        if (attachment != other.attachment) return false

        return true
    }

    override fun hashCode(): Int {
        return attachment.hashCode()
    }
}
