package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Attachment

class AttachmentHolder {
    var attachment: Attachment? = null

    companion object {
        @JvmStatic
        fun setAttachment(receiver: AttachmentHolder, attachment: Attachment) {
            receiver.attachment = attachment
        }
    }
}
