package com.syvinor.shake.internal.domain.models

import com.syvinor.shake.internal.view.CanvasElement
import java.util.UUID

data class Attachment(
    val originalFile: String,
    var editingFile: String,
    val fileName: String,
    val fileExt: String,
    val mimeType: String,
    val id: String = UUID.randomUUID().toString()
) {
    val isImage: Boolean get() = mimeType.startsWith("image")
    val isVideo: Boolean get() = mimeType.startsWith("video")
    val isOther: Boolean get() = !isImage && !isVideo
    var drawings: MutableList<CanvasElement>? = null
    var blurs: MutableList<CanvasElement>? = null
}
