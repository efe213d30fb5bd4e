/*
 * Binds one attachment row in a RecyclerView. Its image preview shows a bitmap decoded from the
 * attachment's editing file, and taps report the holder's adapterPosition to the nullable
 * callbacks the adapter passes in.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.internal.utils.FileUtils
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class AttachmentViewHolder(
    itemView: View,
    private val onRemoveClick: ((position: Int) -> Unit)?,
    private val onPreviewClick: ((position: Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Both views must exist in the row layout, because a missing id throws NullPointerException
     * when the holder is created.
     */
    private val removeButton: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.shake_sdk_remove_file)!!
    private val imagePreview: ImageView = itemView.findViewById<ImageView>(R.id.shake_sdk_image_preview)!!

    init {
        itemView.setOnSafeClickListener {
            onRemoveClick?.invoke(adapterPosition)
        }
        removeButton.setOnSafeClickListener {
            onPreviewClick?.invoke(adapterPosition)
        }

        // The whole bitmap is scaled into the view with its aspect ratio kept, and the view may
        // resize its bounds to match that ratio.
        imagePreview.scaleType = ImageView.ScaleType.FIT_CENTER
        imagePreview.adjustViewBounds = true
    }

    fun bind(attachment: Attachment) {
        imagePreview.setImageBitmap(FileUtils.decodeBitmap(attachment.editingFile))
    }
}
