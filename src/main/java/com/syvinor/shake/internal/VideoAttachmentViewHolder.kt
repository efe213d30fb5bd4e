/*
 * Shows a video attachment as a list row with a looping preview, and reports row and remove clicks
 * by adapter position. Listeners are wired once in init, and bindAttachment only changes the video
 * path for each item bound to this holder.
 */
package com.syvinor.shake.internal

import android.media.MediaPlayer
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.internal.utils.setOnSafeClickListener
import com.syvinor.shake.internal.view.ScalingVideoView

internal class VideoAttachmentViewHolder(
    itemView: View,
    private val onItemClick: ((Int) -> Unit)?,
    private val onRemoveClick: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    private val videoPreview: ScalingVideoView =
        itemView.findViewById<ScalingVideoView>(R.id.shake_sdk_video_preview)!!

    private val removeButton: RelativeLayout =
        itemView.findViewById<RelativeLayout>(R.id.shake_sdk_remove_file)!!

    init {
        itemView.setOnSafeClickListener {
            // adapterPosition is read at click time, so it gives the row's current place. Either
            // callback may be null.
            onItemClick?.invoke(adapterPosition)
        }

        removeButton.setOnSafeClickListener {
            onRemoveClick?.invoke(adapterPosition)
        }

        videoPreview.apply {
            // Each prepared video is set to loop, so the preview replays after it ends.
            setOnPreparedListener { loopPlayback(it) }

            // Playback is started on every layout change of the preview view.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                startPlayback()
            }
        }
    }

    fun bindAttachment(attachment: Attachment) {
        try {
            videoPreview.setVideoPath(attachment.editingFile)
        } catch (e: Exception) {
        }
    }

    private fun startPlayback() {
        try {
            videoPreview.start()
        } catch (e: Exception) {
        }
    }

    private fun loopPlayback(player: MediaPlayer) {
        player.isLooping = true
    }
}
