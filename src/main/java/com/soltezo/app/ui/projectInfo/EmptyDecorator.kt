/*
 * Adds horizontal spacing around info-card cells in a grid. The first column gets the full margin
 * on its left, the last column on its right, and every inner edge gets a quarter margin. Any other
 * holder or layout manager gets no offset.
 */
package com.soltezo.app.ui.projectInfo

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EmptyDecorator(val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val holder = parent.getChildViewHolder(view)

        if (holder !is InfoCardItemViewHolder) return

        val totalSpanCount = layoutManager.spanCount

        val spanIndex = try {
            layoutManager.spanSizeLookup.getSpanIndex(
                holder.getAbsoluteAdapterPosition(),
                totalSpanCount,
            )
        } catch (e: Exception) {
            0
        }

        // With a span count of 1, index 0 matches the first branch, so a margin of 16 gives left
        // 16 and right 4.
        when (spanIndex) {
            0 -> {
                outRect.left = margin
                outRect.right = margin / 4
            }
            totalSpanCount - 1 -> {
                outRect.left = margin / 4
                outRect.right = margin
            }
            else -> {
                outRect.left = margin / 4
                outRect.right = margin / 4
            }
        }
    }
}
