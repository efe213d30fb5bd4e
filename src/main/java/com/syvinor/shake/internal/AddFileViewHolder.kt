/*
 * Holds the add-file row of a RecyclerView and forwards taps on its button to a callback from the
 * caller.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class AddFileViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * A null listener still installs the click handler, which then does nothing when tapped.
     */
    fun setOnAddFileClick(listener: (() -> Unit)?) {
        val addButton = itemView.findViewById<FrameLayout>(R.id.shake_sdk_button_add_file)!!
        addButton.setOnSafeClickListener {
            listener?.invoke()
        }
    }
}
