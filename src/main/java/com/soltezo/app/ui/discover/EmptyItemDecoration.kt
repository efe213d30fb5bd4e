package com.soltezo.app.ui.discover

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Empty space of [margin] px between items; with [rows] > 1 the items form a grid of that many
 * rows (horizontal) or columns (vertical), spaced the same way across.
 */
class EmptyItemDecoration(
    private val margin: Int,
    private val orientation: Orientation = Orientation.VERTICAL,
    private val rows: Int = 1,
) : RecyclerView.ItemDecoration() {

    enum class Orientation { HORIZONTAL, VERTICAL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val along = if (position >= rows) margin else 0
        val across = if (position % rows != 0) margin else 0
        when (orientation) {
            Orientation.HORIZONTAL -> outRect.set(along, across, 0, 0)
            Orientation.VERTICAL -> outRect.set(across, along, 0, 0)
        }
    }
}
