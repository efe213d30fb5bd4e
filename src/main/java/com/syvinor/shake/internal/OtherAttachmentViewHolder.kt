/*
 * Shows an attachment's file name and extension and reports taps on the row or its remove button
 * to optional callbacks as adapter positions.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class OtherAttachmentViewHolder(
    itemView: View,
    private val onItemClick: ((position: Int) -> Unit)?,
    private val onRemoveClick: ((position: Int) -> Unit)?,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The !! makes a layout that lacks any of these ids fail when the holder is built.
     */
    private val removeButton: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.shake_sdk_remove_file)!!
    private val fileNameText: TextView = itemView.findViewById<TextView>(R.id.shake_sdk_attachment_file_name)!!
    private val fileExtText: TextView = itemView.findViewById<TextView>(R.id.shake_sdk_attachment_file_ext)!!

    init {
        // The listeners are set once and read adapterPosition at tap time, so they follow moved
        // rows. It can be -1 while the row is being removed.
        itemView.setOnSafeClickListener { onItemClick?.invoke(adapterPosition) }
        removeButton.setOnSafeClickListener { onRemoveClick?.invoke(adapterPosition) }
    }

    fun bind(attachment: Attachment) {
        fileNameText.text = attachment.fileName
        fileExtText.text = attachment.fileExt
    }
}
