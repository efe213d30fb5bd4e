/*
 * Shows attachment files in a RecyclerView through ListAdapter. It picks one of four layouts for
 * each item from the item's index and passes clicks to callbacks set on the adapter.
 * FilesDiffCallback decides which rows changed. When it supplies an attachment as a payload, the
 * partial bind rebinds just that attachment instead of doing a full bind. The image, video, other
 * and item callbacks are handed to holders when they are created, so reassigning them later does
 * not reach holders that already exist.
 */
package com.syvinor.shake.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.Attachment

// View types: 0 add-file button, 1 image, 2 video, 3 other file
internal class FilesAdapter :
    ListAdapter<ShakeItem, RecyclerView.ViewHolder>(FilesDiffCallback()) {

    /**
     * Read on every bind of the add-file row, unlike the other callbacks, so changes to it take
     * effect on the next bind.
     */
    var onButtonClick: (() -> Unit)? = null
    var onImageClick: ((Int) -> Unit)? = null
    var onItemClick: ((Int) -> Unit)? = null
    var onVideoClick: ((Int) -> Unit)? = null
    var onOtherClick: ((Int) -> Unit)? = null

    /**
     * The item's index doubles as its view type, so it must be 0 to 3 or onCreateViewHolder
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.shake_sdk_item_file_button, parent, false)
                AddFileViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.shake_sdk_item_file_image, parent, false)
                AttachmentViewHolder(view, onImageClick, onItemClick)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.shake_sdk_item_file_video, parent, false)
                VideoAttachmentViewHolder(view, onVideoClick, onItemClick)
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.shake_sdk_item_file_other, parent, false)
                OtherAttachmentViewHolder(view, onOtherClick, onItemClick)
            }
            else -> {
                throw RuntimeException("Cannot recognize item type.")
            }
        }
    }

    /**
     * A full bind casts both the holder and the item by view type; an item whose index does not
     * match its class fails with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                (holder as AddFileViewHolder).setOnAddFileClick(onButtonClick)
            }

            1 -> {
                (holder as AttachmentViewHolder).bind((getItem(position) as AttachmentImageItem).attachment)
            }

            2 -> {
                (holder as VideoAttachmentViewHolder).bindAttachment((getItem(position) as FilesVideoItem).attachment)
            }

            3 -> {
                (holder as OtherAttachmentViewHolder).bind((getItem(position) as FilesOtherItem).attachment)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind; the super call routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is used, and the add-file row ignores payloads altogether.
            if (holder.itemViewType == 1) {
                (payloads[0] as? Attachment)?.let { (holder as AttachmentViewHolder).bind(it) }
            }

            if (holder.itemViewType == 2) {
                (payloads[0] as? Attachment)?.let { (holder as VideoAttachmentViewHolder).bindAttachment(it) }
            }

            if (holder.itemViewType == 3) {
                (payloads[0] as? Attachment)?.let { (holder as OtherAttachmentViewHolder).bind(it) }
            }
        }
    }

}
