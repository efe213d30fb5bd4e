/*
 * Base RecyclerView holder whose bind() takes no arguments, so subclasses carry their own data.
 */
package com.syvinor.shake.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind()
}
