package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Attachment

class w8 {
    var attachment: Attachment? = null

    companion object {
        @JvmStatic
        fun `$r8$lambda$aQ5Smm45hT4cgdcdAlR8Fxcg5bI`(receiver: w8, attachment: Attachment) {
            receiver.attachment = attachment
        }
    }
}
